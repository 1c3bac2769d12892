/*
 * Binds server rows, formatting each opening time relative to today and hiding an empty state.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanServer;

import util.TimeUtils;

/**
 * The servers of a game detail, two to a row: server name, opening time and state.
 */
public class DetailOpenServerInnerAdapter extends HMBaseAdapter<BeanServer> {

    public DetailOpenServerInnerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_detail_open_server_inner));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvState = itemView.findViewById(R.id.tvState);
        }

        @Override
        public void onBind(int position) {
            BeanServer server = getItem(position);
            tvTitle.setText(server.getTitle());
            // A server opening today shows 今日 followed by HH:mm; any other shows month and day as
            // well, in MM-dd HH:mm form.
            tvTime.setText(server.isToday() ? "今日 " + TimeUtils.format(server.getNewstime(), "HH:mm")
                    : TimeUtils.format(server.getNewstime(), "MM-dd HH:mm"));
            tvState.setText(server.getState());
            // The state line is hidden when empty and shown otherwise, so a recycled row does not
            // keep a stale visibility.
            tvState.setVisibility(TextUtils.isEmpty(server.getState()) ? View.GONE : View.VISIBLE);
        }
    }
}
