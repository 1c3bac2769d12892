/*
 * Lists a game's server openings near the next one to start. getServer requests the list,
 * trimToCurrentWindow cuts it to a window around the first server not yet open, and init inflates
 * one row per remaining server. highlightIndex records that server's position within the trimmed
 * list.
 */
package com.a3733.gamebox.widget;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adpopup.AppUtils;
import app.api.ApiCallback;
import app.api.ApiManager;

import util.TimeUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailKaifuLayout extends LinearLayout {

    public LinearLayout layoutContainer;
    /**
     * Position in the trimmed list of the first server with a countdown of zero or more; -1 when
     * there is none. Only trimToCurrentWindow writes it.
     */
    public int highlightIndex = -1;
    
    public GameDetailKaifuLayout(Context context) {
        super(context);
        initLayout();
    }

    public GameDetailKaifuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public GameDetailKaifuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
        setOrientation(VERTICAL);
        // LayoutTransition animates rows as init adds or removes them.
        setLayoutTransition(new LayoutTransition());
        View.inflate(getContext(), R.layout.laytout_game_kaifu, this);
        layoutContainer = findViewById(R.id.layoutContainer);
    }

    public void getServer(String gameId) {
        ApiManager.getInstance()
                .getServerList(null, gameId, null, 1, (Activity)getContext(), new ApiCallback<JBeanServerList>() {
                    @Override
                    public void onOk(JBeanServerList jBean) {
                        List<BeanServer> servers = jBean.getData();
                        trimToCurrentWindow(servers);
                        init(servers);
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    /**
     * 只保留第一个未开服区服附近的区服信息
     */
    public final void trimToCurrentWindow(List<BeanServer> servers) {
        // Lists of size 0 or 1 return early and also leave highlightIndex at its previous value.
        if (servers == null || servers.isEmpty() || servers.size() == 1) {
            return;
        }

        // 找到第一个未开服的区服，都已开服时为-1
        int size = servers.size();
        int firstNotStarted = -1;
        for (int i = 0; i < size; i++) {
            BeanServer s = servers.get(i);
            // A countdown of zero or more counts as not yet opened.
            if (s.getCountdownSecond() >= 0) {
                firstNotStarted = i;
                break;
            }
        }

        highlightIndex = -1;
        // 只保留firstNotStarted及前2个、后2个
        List<BeanServer> newList = new ArrayList<>();
        int k = 0;
        // The window spans from two before to two after firstNotStarted, clipped to the list. With
        // 10 servers and firstNotStarted at 5, indices 3 to 7 are kept and highlightIndex becomes
        // 2. If every server has opened, firstNotStarted is -1, the range runs from -3 to 1, and
        // only indices 0 and 1 remain.
        for (int i = firstNotStarted - 2; i < firstNotStarted + 3; i++) {
            if (i >= 0 && i < size) {
                BeanServer s = servers.get(i);
                // k counts kept items, so the highlight is an index into the trimmed list, not the
                // original one.
                if (s.getCountdownSecond() >= 0 && highlightIndex == -1) {
                    highlightIndex = k;
                }
                newList.add(s);
                k++;
            }
        }

        // Trims the caller's list in place, so init receives the shortened list.
        servers.clear();
        servers.addAll(newList);
    }

    public void init(List<BeanServer> servers) {
        // A null or empty list hides the whole section.
        if (servers == null || servers.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        AppUtils.stampServerInitTime(servers);

        setVisibility(VISIBLE);
        layoutContainer.removeAllViews();
        int size = servers.size();
        for (int i = 0; i < size; i++) {
            BeanServer server = servers.get(i);

            View v = View.inflate(getContext(), R.layout.item_kaifu, null);
            // The formatted time uses & as a separator, so the split yields the month-day part at
            // index 0 and the hour-minute part at index 1.
            String[] ss = TimeUtils.format(server.getNewstime(), "MM-dd&HH:mm").split("&");
            ImageView ivIcon = v.findViewById(R.id.ivIcon);
            TextView tvDate = v.findViewById(R.id.tvDate);
            TextView tvTime = v.findViewById(R.id.tvTime);
            RemindMeButton btnRemindMe = v.findViewById(R.id.btnRemindMe);
            // The remind button is initialized only when an Activity can be found from the
            // context; otherwise it is left unset.
            Activity activity = JCUtils.scanForActivity(getContext());
            if (activity != null) {
                btnRemindMe.init(activity, server, new RemindMeButton.RemindListener() {
                    @Override
                    public void onFinish() {
                    }
                });
            }

            // Servers for today show the fixed label instead of the month-day text.
            tvDate.setText(server.isToday() ? "今日" : ss[0]);
            tvTime.setText(ss[1]);
            TextView tvName = v.findViewById(R.id.tvServerName);
            tvName.setText(server.getState());

            v.setSelected(server.isToday());
            // A countdown above zero marks the icon, and so does any server for today. A countdown
            // of exactly zero alone does not.
            boolean isStartingSoon = server.getCountdownSecond() > 0;
            ivIcon.setSelected(isStartingSoon || server.isToday());

            layoutContainer.addView(v);
        }
    }
}
