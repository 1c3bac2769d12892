/*
 * Lists a game's server openings, one row per BeanServer, each with an opening time, the server's
 * state text and a remind-me button. The time pattern depends on whether the server opens today:
 * the today_format1 string resource is used for today, and month-day with hour-minute otherwise.
 * The button is initialised with the activity and the server bean on every bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.RemindMeButton;

public class GameDetailServerAdapter extends HMBaseAdapter<BeanServer> {

    public GameDetailServerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // There is only one view type, so every server uses the same row layout.
        return new ViewHolder(inflateView(parent, R.layout.item_game_detail_server));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanServer beanServer = getItem(position);
            String today = activity.getString(R.string.today_format1);
            // The pattern is chosen per row; a server not opening today shows something like
            // "MM-dd HH:mm" filled with its month, day, hour and minute.
            String format =  beanServer.isToday() ? today : "MM-dd HH:mm";
            String time = TimeUtils.format(beanServer.getNewstime(), format);
            tvTime.setText(time);
            // The name view shows the server's state string.
            tvName.setText(beanServer.getState());
            // The finish callback is empty, so the row itself changes nothing when the button
            // reports it has finished.
            btnRemindMe.init(activity, beanServer, new RemindMeButton.RemindListener() {
                @Override
                public void onFinish() {

                }
            });
        }

    }

}
