/*
 * Shows a game's next server opening or new-launch time in one row and a marker for running events
 * in another, and sends taps on either row to the matching detail screen. The caller must run init
 * with the hosting activity and game before any tap, because onClick passes those stored fields
 * on; init also sets the event marker through hasActiveNews. The views are bound during initView,
 * so they can be used as soon as any constructor returns.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ClickUtils;
import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.ui.game.GameDetailMoreActivity;
import com.a3733.gamebox.ui.game.GameDetailServerActivity;

import java.util.List;

public class LayoutGameServerActivities extends FrameLayout {

    @BindView(R.id.tvServerTime)
    TextView tvServerTime;
    @BindView(R.id.tvServerName)
    TextView tvServerName;
    @BindView(R.id.itemServer)
    View itemServer;
    @BindView(R.id.tvActivities)
    TextView tvActivities;
    @BindView(R.id.ivNewTag)
    ImageView ivNewTag;
    @BindView(R.id.itemActivities)
    View itemActivities;

    public Activity activity;
    public BeanGame game;

    public LayoutGameServerActivities(@NonNull Context context) {
        super(context);
        initView();
    }

    public LayoutGameServerActivities(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LayoutGameServerActivities(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this frame and binds the annotated views; each constructor calls
     * it, so the view fields are set once construction ends.
     */
    public final void initView() {
        inflate(getContext(), R.layout.layout_game_detail_server_activities, this);
        ButterKnife.bind(this);
    }

    /**
     * 检查是否有未结束的活动（classid=22）
     */
    public final boolean hasActiveNews() 
    {
        // Returns true at the first news item of class "22" whose end time is still ahead. Times
        // are compared in seconds: at currentTimeMillis 1700000000000 the current time is
        // 1700000000, so an item ending at 1700000500 counts and one ending at 1699999999 does
        // not. Null or empty groups are skipped, and no game or no groups gives false.
        if (game == null) return false;
        List<List<BeanNews>> newsGroups = game.getNewsGroups();
        if (newsGroups == null || newsGroups.isEmpty()) return false;
        
        long currentTime = System.currentTimeMillis() / 1000;
        for (List<BeanNews> group : newsGroups) {
            if (group == null || group.isEmpty()) continue;
            for (BeanNews news : group) {
                if ("22".equals(news.getClassid()) && currentTime < news.getEndTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateNewTag() 
    {
        // GONE frees the marker's space when no event is active.
        ivNewTag.setVisibility(hasActiveNews() ? VISIBLE : GONE);
    }

    public void init(Activity activity, BeanGame game, BeanServer server) 
    {
        this.activity = activity;
        this.game = game;

        // game must not be null here, since its state is read before any check. State "2" shows
        // the game's start time, or a coming-soon text when it is 0, instead of server data, so
        // server may be null in that case.
        if ("2".equals(game.getState())) { // 新游上线
            if (game.getStartTime() == 0) { // 若为0 则为未公布时间
                tvServerTime.setText("敬请期待");
            } else {
                String st = TimeUtils.formatTime(game.getStartTime(), "MM-dd HH:mm");
                tvServerTime.setText(st);
            }
            tvServerName.setText(Html.fromHtml("<font color=#FFA800>新游上线</font>"));
        } else {
            // With no server and a state other than "2", both text views keep whatever they showed
            // before.
            if (server != null) {
                // Openings today show only hour and minute behind a "today" prefix, and other days
                // show month and day as well.
                String str = TimeUtils.formatTime(server.getNewstime(),
                        server.isToday() ? "今日 HH:mm" : "MM-dd HH:mm");
                tvServerTime.setText(str);
                tvServerName.setText(Html.fromHtml("<font color=#FFA800>新服：</font>"
                        + server.getState()));
            }
        }

        // 初始化时检查活动状态
        updateNewTag();
    }

    @OnClick({R.id.itemServer, R.id.itemActivities})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped, on top of the debouncing the binding
        // already applies.
        if (ClickUtils.isFastClick())
            return;


        if (view.getId() == R.id.itemServer) {
            GameDetailServerActivity.start(activity, game);
        } else {
            // 隐藏 NewTag
            ivNewTag.setVisibility(View.INVISIBLE);
            // 打开活动页面
            GameDetailMoreActivity.start(activity, game);
        }

    }
}
