package util;

import android.os.SystemClock;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickUtils {

    public static final long INTERVAL = 500L;

    private static long lastClickTime;

    /**
     * True when this call comes within 500 ms of the last one that was let through.
     */
    public static boolean isFastClick() {
        return isFastClick(INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Runs the consumer on clicks of the view, at most once per 500 ms.
     */
    @SuppressWarnings("CheckResult")
    public static void bindClick(View view, Consumer<Object> consumer) {
        RxView.clicks(view)
                .throttleFirst(INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe(consumer);
    }

    public static void setOnClick(View view, Consumer<Object> consumer) {
        bindClick(view, consumer);
    }
}
