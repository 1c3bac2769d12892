/*
 * Shows a list of game servers, one row per BeanServer with its state text, a formatted opening
 * time and a remind-me button. Whether that button appears depends on the type given at
 * construction. The row's time is bound once on each bind. It is bound again whenever the button's
 * listener reports onFinish, unless the hosting BasicActivity says a drag is in progress. The
 * hosting activity is kept for that drag check only when it is a BasicActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.RemindMeButton;

public class GameServerListAdapter extends HMBaseAdapter<BeanServer> {

    /**
     * Mode for the whole adapter; the value 3 hides the remind button on every row.
     */
    public int type;

    public BasicActivity basicActivity;

    public GameServerListAdapter(Activity context, int type) {
        super(context);
        this.type = type;
        // For any other Activity subclass basicActivity stays null, and onFinish then rebinds the
        // time without a drag check.
        if (context instanceof BasicActivity) {
            basicActivity = (BasicActivity) context;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_server_list));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServer)
        TextView tvServer;
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void onBind(int position) {
            BeanServer item = getItem(position);
            tvServer.setText(item.getState());
            btnRemindMe.setVisibility(type == 3 ? View.GONE : View.VISIBLE);

            bindTime(item, item.getRealCountdownSecond());
            // A new listener is made on every bind and captures this position's item, so a finish
            // event refreshes the item it was made for.
            btnRemindMe.init(activity, item, new RemindMeButton.RemindListener() {
                @Override
                public void onFinish() {
                    if (basicActivity != null) {
                        // While the list is being dragged the time text is left unchanged rather
                        // than rebound.
                        if (basicActivity.isDragging()) {
                            return;
                        }
                    }
                    bindTime(item, item.getRealCountdownSecond());
                }
            });
        }

        public final void bindTime(BeanServer item, long realCountdownSecond) {
            // When the server opens today, the pattern comes from the today_format1 string
            // resource; otherwise the month-day hours:minutes pattern is used, and TimeUtils
            // formats getNewstime with it.
            tvTime.setText(
                    TimeUtils.formatTime(item.getNewstime(),
                            item.isToday()
                                    ? activity.getString(R.string.today_format1)
                                    : "MM-dd HH:mm"
                    ));
        }
    }
}
