package anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    private static final long DURATION = 300L;

    /**
     * Slides a view in from height pixels above its place.
     */
    public static Animation createShowAnimation(int height) {
        // No fill-after is needed: the slide ends at offset zero, the view's own place.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -height, 0);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides a view up by height pixels, out of its place.
     */
    public static Animation createHideAnimation(int height) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -height);
        animation.setDuration(DURATION);
        // Keeps the view at its hidden offset after the slide ends; without it the view jumps back
        // into place.
        animation.setFillAfter(true);
        return animation;
    }
}
