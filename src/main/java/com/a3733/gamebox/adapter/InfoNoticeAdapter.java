/*
 * Binds BeanNewsMessage items into text-only rows through onCreate and onBind: the title, and
 * newstime formatted with TimeUtils.DATE_FORMAT. Each bind subscribes to row clicks, throttled to
 * the first per 500 ms, which opens NewsDetailActivity with the notice's id. This is the same
 * screen the article lists open.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Notices of the information tab: title and date; a tap opens the notice.
 */
public class InfoNoticeAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public InfoNoticeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_info_notice));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessage item = getItem(position);
            tvTitle.setText(item.getTitle());
            tvTime.setText(TimeUtils.format(item.getNewstime(), TimeUtils.DATE_FORMAT));
            // The item is captured final for this bind, so a tap opens the notice the row showed
            // when it was bound.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NewsDetailActivity.start(mActivity, item.getId());
                }
            });
        }
    }
}
