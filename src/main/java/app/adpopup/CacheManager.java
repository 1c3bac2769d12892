package app.adpopup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.lang.ref.WeakReference;

/** The spinning "refresh" icon of the search and game lists: one turn, or turning until stopped. */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * Weak, so a view left spinning does not keep its screen alive after the screen closes.
     */
    private WeakReference<View> spinning;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private static RotateAnimation turn(long durationMs) {
        // Pivots at the view's centre. The linear speed makes repeated turns join without easing.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(durationMs);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    /** Turns the view once. */
    public void rotate(View view, long durationMs) {
        if (view != null) {
            view.startAnimation(turn(durationMs));
        }
    }

    /** Turns the view round and round (one turn each durationMs) until stopRotate. */
    public void startRotate(View view, long durationMs) {
        if (view == null) {
            return;
        }
        // Only one view spins at a time; starting another stops the previous one.
        stopRotate();
        RotateAnimation anim = turn(durationMs);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        spinning = new WeakReference<>(view);
    }

    public void stopRotate() {
        View view = spinning == null ? null : spinning.get();
        if (view != null) {
            // clearAnimation ends the endless repeat; dropping the reference alone would leave the
            // view turning.
            view.clearAnimation();
        }
        spinning = null;
    }
}
