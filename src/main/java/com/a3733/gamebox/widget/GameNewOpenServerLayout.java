/*
 * Loads a game's open-server list from the API and trims it to the servers around the first one
 * still counting down. It shows at most three of them side by side, with today's entries marked by
 * colour and icon. getServer starts the request and wires the more button to the full server list
 * screen. The callback sets ready on success and on failure, so a caller can check isReady and
 * then call show. show makes the layout visible only if at least one row was added. The request
 * casts getContext() to Activity, so the view must live in an Activity.
 */
package com.a3733.gamebox.widget;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameNewOpenServerLayout extends LinearLayout {

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Becomes true once the server request finishes, whether it worked or not, and stays false
     * while the request is pending.
     */
    public boolean ready;

    public GameNewOpenServerLayout(Context context) {
        super(context);
        initView();
    }

    public GameNewOpenServerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameNewOpenServerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View viewInformation = View.inflate(getContext(), R.layout.game_open_server_layout_new, this);
        ButterKnife.bind(this, viewInformation);
    }

    public void getServer(Activity activity, BeanGame game) {
        ApiCallback<JBeanServerList> callback = new ApiCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList jBeanServerList) {
                ready = true;
                List<BeanServer> servers = jBeanServerList.getData();
                // Trimming runs first, so init then shows the first three servers of the trimmed
                // list.
                keepNearbyServers(servers);
                init(servers);
            }

            @Override
            public void onNg(int errCode, String message) {
                ready = true;
            }
        };
        ApiManager.getInstance().fetchServerList(null, game.getId(), null, 1, (Activity) getContext(), callback);

        RxView.clicks(tvMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailServerActivity.start(activity, game);
                    }
                });
    }

    /**
     * Keeps up to two servers before and two after the first one whose countdown has not run out.
     */
    public final void keepNearbyServers(List<BeanServer> servers) {
        // A null list, an empty list and a single-server list are all left unchanged.
        if (servers == null || servers.isEmpty() || servers.size() == 1) {
            return;
        }

        int size = servers.size();
        int todayPos = -1;
        // todayPos becomes the first server whose countdown is zero or more. If there is none, it
        // stays -1.
        for (int i = 0; i < size; i++) {
            long countdown = servers.get(i).getCountdownSecond();
            if (countdown >= 0L) {
                todayPos = i;
                break;
            }
        }

        List<BeanServer> data = new ArrayList<>();

        // The window runs from todayPos-2 to todayPos+2, cut off at the list ends. With 10 servers
        // and todayPos 1 it keeps indices 0 to 3. With todayPos -1 the window is -3 to 1, so only
        // the first two servers remain.
        int startPos = todayPos - 2;
        int endPos = todayPos + 3;
        for (int i = startPos; i < endPos; i++) {
            if (i < 0 || i >= size) {
                continue;
            }
            data.add(servers.get(i));
        }

        // The list is changed in place, so the caller's reference, and then init, see the trimmed
        // list.
        servers.clear();
        servers.addAll(data);
    }

    public void init(List<BeanServer> servers) {
        if (servers == null || servers.isEmpty()) {
            return;
        }

        AppUtils.stampServerInitTime(servers);

        // Old rows are removed first so that a repeated call replaces rows rather than adding to
        // them.
        layoutContainer.removeAllViews();

        int count = servers.size();
        if (count > 3) {
            count = 3;
        }
        for (int i = 0; i < count; i++) {
            BeanServer bean = servers.get(i);
            View view = View.inflate(getContext(), R.layout.item_kaifu_horizontal_change, null);
            // The pattern puts an ampersand between date and clock time, so split gives the
            // month-day part in times[0] and hour:minute in times[1]. Today's rows show a label in
            // place of the date part.
            String timeFull = TimeUtils.formatTime(bean.getNewstime(), "MM-dd&HH:mm");
            String[] times = timeFull.split("&");

            TextView tvServerName = view.findViewById(R.id.tvServerName);
            ImageView ivPoint = view.findViewById(R.id.ivPoint);
            TextView tvTime = view.findViewById(R.id.tvTime);

            tvTime.setText((bean.isToday() ? "今日" : times[0]) + " " + times[1]);
            tvServerName.setText(bean.getState());
            tvServerName.setTextColor(getContext().getResources().getColor(
                    bean.isToday() ? R.color.colorPrimaryDark : R.color.trade_grey999));
            ivPoint.setImageResource(bean.isToday() ? R.mipmap.ic_point_green : R.mipmap.ic_point_gray);

            // Zero width with weight 1 gives each of up to three rows an equal share of the
            // container's width.
            LinearLayout.LayoutParams layPparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layPparams.weight=1;
            layoutContainer.addView(view, layPparams);
        }

    }

    public boolean isReady() {
        return ready;
    }

    /**
     * With no rows, for example after an empty list or a failed request, the layout keeps whatever
     * visibility it already had.
     */
    public void show() {
        if (layoutContainer.getChildCount() > 0) {
            setVisibility(VISIBLE);
        }
    }
}
