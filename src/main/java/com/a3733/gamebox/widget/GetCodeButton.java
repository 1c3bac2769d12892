/*
 * Runs a send-then-countdown cycle on a text button. A tap calls the sender given to init and
 * subscribes on the main thread to the Boolean it emits. On true, a once-a-second countdown
 * starts, posted to a main-looper Handler. The sending and counting flags block new taps until the
 * send fails or the countdown ends. reset, or leaving the window, stops both.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * The "get verification code" button: a tap runs the sender handed to init, and when it answers
 * true the button counts down the given seconds before a code can be asked again.
 */
public class GetCodeButton extends AppCompatTextView implements View.OnClickListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private int seconds = 60;
    private int remain;
    private Function<Object, ObservableSource<Boolean>> sender;
    private Disposable disposable;
    private boolean sending;
    private boolean counting;
    private boolean enableVoiceCode;
    private boolean sendVoiceCode;
    private boolean countOver;
    private String ticket;
    private String ranStr;

    /**
     * Each run lowers remain by one and reposts itself a second later, until remain reaches zero
     * and the button is enabled again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain--;
            if (remain <= 0) {
                counting = false;
                // countOver becomes true at the end of a count only if voice codes were enabled at
                // that moment.
                countOver = enableVoiceCode;
                setEnabled(true);
                setText("重新获取");
                return;
            }
            setText(remain + "s后重新获取");
            handler.postDelayed(this, 1000);
        }
    };

    public GetCodeButton(Context context) {
        this(context, null);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void init(Activity activity, int seconds, Function<Object, ObservableSource<Boolean>> sender) {
        this.activity = activity;
        this.seconds = seconds;
        this.sender = sender;
        // a screen's binding may have put its own listener on the button; the sender is run from here
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing during a send or a countdown, or before init has supplied a sender.
        if (sender == null || sending || counting) {
            return;
        }
        ObservableSource<Boolean> source;
        try {
            source = sender.apply(v);
        } catch (Exception e) {
            return;
        }
        if (source == null) {
            return;
        }
        sending = true;
        setEnabled(false);
        // Results are moved to the main thread because they change the button's text and enabled
        // state.
        disposable = Observable.wrap(source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    sending = false;
                    if (Boolean.TRUE.equals(ok)) {
                        startCount();
                    } else {
                        setEnabled(true);
                    }
                }, e -> {
                    sending = false;
                    setEnabled(true);
                }, () -> {
                    // A source that completes without emitting a value leaves sending set, and
                    // this branch enables the button again in that case.
                    if (sending) {
                        sending = false;
                        setEnabled(true);
                    }
                });
    }

    private void startCount() {
        // Removing any queued tick first stops two chains from each lowering remain, which would
        // count down twice a second.
        handler.removeCallbacks(tick);
        counting = true;
        countOver = false;
        // One above seconds because the first tick lowers it before showing it. With seconds 60,
        // remain starts at 61, the text shows "60s后重新获取", then 59 a second later. With seconds 0,
        // the count ends at once and the button is enabled again.
        remain = seconds + 1;
        setEnabled(false);
        tick.run();
    }

    /** Stops a countdown or a pending send and makes the button ready to ask again. */
    public void reset() {
        handler.removeCallbacks(tick);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // countOver is left as it was.
        sending = false;
        counting = false;
        setEnabled(true);
        setText("获取验证码");
    }

    /** True when no code is being sent or counted down. */
    public boolean isEndSend() {
        return !sending && !counting;
    }

    public void setEnableVoiceCode(boolean enableVoiceCode) {
        this.enableVoiceCode = enableVoiceCode;
    }

    public boolean isSendVoiceCode() {
        return sendVoiceCode;
    }

    public void setSendVoiceCode(boolean sendVoiceCode) {
        this.sendVoiceCode = sendVoiceCode;
    }

    public boolean isCountOver() {
        return countOver;
    }

    public void setCountOver(boolean countOver) {
        this.countOver = countOver;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRanStr() {
        return ranStr;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown and the pending send, so neither touches the view after it leaves
        // the window.
        handler.removeCallbacks(tick);
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
