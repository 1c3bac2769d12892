/*
 * Shows a countdown to a server's opening time and refreshes it each second through a main-thread
 * Handler. init stores the server and listener and sets a tap handler that posts a remind request;
 * after a successful request the text switches to the reminded form. Each update reposts the next
 * tick while time remains. The tick that finds no time left shows the opened text, disables the
 * button and calls the listener. Detaching drops pending ticks, and attaching runs update again.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanBase;

import java.util.Locale;

/**
 * The button of a server about to open: it counts down to the opening, and a tap asks the server to
 * remind the user. When the countdown ends the listener is told, and the button says it has opened.
 */
public class RemindMeButton extends AppCompatTextView {

    public interface RemindListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BeanServer server;
    private RemindListener listener;
    /**
     * Set after a successful remind request and reset by each init.
     */
    private boolean reminded;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // onFinish fires only from a tick that finds no time left; update on its own never
            // calls it.
            if (server != null && server.getRealCountdownSecond() <= 0) {
                update();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                update();
            }
        }
    };

    public RemindMeButton(Context context) {
        this(context, null);
    }

    public RemindMeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void init(final Activity activity, final BeanServer server, RemindListener listener) {
        this.server = server;
        this.listener = listener;
        this.reminded = false;
        setOnClickListener(v -> {
            // Taps do nothing once the user has been reminded, when there is no server, or after
            // the opening.
            if (reminded || server == null || server.getRealCountdownSecond() <= 0) {
                return;
            }
            ApiManager.getInstance().post(ApiEndpoints2.serverRemind, activity, new ApiCallback<JBeanBase>() {
                @Override
                public void onOk(JBeanBase bean) {
                    reminded = true;
                    Toast.makeText(activity, "已设置开服提醒", Toast.LENGTH_SHORT).show();
                    update();
                }
            }, "gameId", server.getGame() == null ? null : server.getGame().getId(), "title", server.getTitle(),
                    "newstime", server.getNewstime());
        });
        update();
    }

    private void update() {
        // Dropping any pending tick first keeps a single one-second chain, however often update is
        // called.
        handler.removeCallbacks(tick);
        if (server == null) {
            return;
        }
        long seconds = server.getRealCountdownSecond();
        if (seconds <= 0) {
            setText("已开服");
            setEnabled(false);
            return;
        }
        setEnabled(true);
        // Hours do not wrap at 24: 3725 seconds show as 01:02:05 and 90000 as 25:00:00.
        String left = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        setText(reminded ? "已提醒 " + left : "提醒我 " + left);
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }
}
