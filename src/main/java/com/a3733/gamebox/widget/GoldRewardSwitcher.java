/*
 * Rotates a list of top prize winners through the two views a ViewSwitcher holds, moving to the
 * next entry on a repeating timer. init stores the list, shows the first entry at once and starts
 * the timer. Each tick on the main thread bumps index and calls showNextReward, which wraps index
 * to the list size. Attaching to a window subscribes to ForegroundEvent on RxBus so the timer
 * starts or stops with it, and detaching disposes both subscriptions.
 */
package com.a3733.gamebox.widget;

import bus.RxBus;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 大转盘最大奖励提示信息，循环播放，页面关闭后要停止
 */
public class GoldRewardSwitcher extends ViewSwitcher {

    public Activity activity;
    public Disposable timerDisposable;
    public Disposable attachDisposable;
    /**
     * Used both as the first delay and as the period of Observable.interval, so a change only
     * takes effect on the next startTimer.
     */
    public long intervalMillis = 2000; // 定时2秒切换新元素
    /**
     * May run one past the end between ticks; getCurrentItem wraps it before any read.
     */
    public int index;

    public List<BeanGoldDial.MaxRewardBean> rewards;

    public GoldRewardSwitcher(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(context);
    }

    public GoldRewardSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(final Context context) {
        setAnimateFirstView(false);
        // The switcher calls this for each of its two children, so switcher_gold must contain
        // tvGoldReward.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return View.inflate(context, R.layout.switcher_gold, null);
            }
        });

    }

    private BeanGoldDial.MaxRewardBean getCurrentItem() {
        if (rewards == null || rewards.isEmpty()) {
            return null;
        }

        // Storing the wrapped value keeps index small; with 3 rewards, an index of 3 becomes 0 and
        // 4 becomes 1.
        index = index % rewards.size();
        return rewards.get(index);
    }

    public final void showNextReward() {
        BeanGoldDial.MaxRewardBean maxRewardBean = getCurrentItem();
        if (maxRewardBean == null) {
            return;
        }

        // The hidden child is filled before showNext, so the new text replaces the old in a single
        // switch.
        View nextView = getNextView();
        TextView tvGoldReward = nextView.findViewById(R.id.tvGoldReward);
        tvGoldReward.setText("恭喜“" + maxRewardBean.getNickname() + "”抽中" + maxRewardBean.getNum());
        showNext();
    }

    public final void startTimer() {
        // Stopping first keeps repeated starts from attach, foreground events and init from
        // running several intervals at once.
        stopTimer();
        if (rewards == null || rewards.isEmpty()) {
            return;
        }
        // The first tick comes only after intervalMillis, which is why init shows the first entry
        // itself.
        timerDisposable = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // Ends the rotation once ActivityNavigator reports the owning activity
                        // finished.
                        if (ActivityNavigator.isActivityFinished(activity)) {
                            stopTimer();
                            return;
                        }

                        // Incremented before showing, so after init shows A, the ticks for A, B, C
                        // show B, C, A and so on.
                        index++;
                        showNextReward();
                    }
                });
    }

    public final void stopTimer() {
        RxBus.dispose(timerDisposable);
    }

    public void init(Activity activity, List<BeanGoldDial.MaxRewardBean> newRewards) {
        this.activity = activity;
        if (newRewards == null || newRewards.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Passing the same list instance again keeps the current position and the running timer
        // instead of restarting at 0.
        if (newRewards == rewards) {
            return;
        }

        this.rewards = newRewards;
        index = 0;
        showNextReward();
        startTimer();
    }

    /**
     * RxBus事件，为true时开始轮播，否则停止
     */
    public static class ForegroundEvent {
        public boolean foreground;

        public ForegroundEvent(boolean foreground) {
            this.foreground = foreground;
        }

        public boolean isForeground() {
            return foreground;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets any sender pause the rotation with false and resume it with true while the view is
        // attached.
        attachDisposable = RxBus.getInstance().toObservable(ForegroundEvent.class).subscribe(new Consumer<ForegroundEvent>() {
            @Override
            public void accept(@NonNull ForegroundEvent appForegroundEvent) throws Exception {
                if (appForegroundEvent.isForeground()) {
                    startTimer();
                } else {
                    stopTimer();
                }
            }
        });

        // Returns without a timer if init has not yet supplied rewards.
        startTimer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both subscriptions are dropped so no callback touches this view after it leaves the
        // window.
        RxBus.dispose(attachDisposable);
        stopTimer();
    }
}
