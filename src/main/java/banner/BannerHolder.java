package banner;

import android.content.Context;
import android.view.View;

/**
 * One page of a banner: makes its view once, then shows the item of each position. The banner
 * calls updateUI; holders may override it or the bindView/updateView forms it passes on to.
 */
public interface BannerHolder<T> {

    /**
     * Called once per holder; updateUI then refills that view for each position.
     */
    View createView(Context context);

    /**
     * Runs bindView, then updateView, for every position; both do nothing unless overridden.
     */
    default void updateUI(Context context, int position, T data) {
        bindView(context, position, data);
        updateView(context, position, data);
    }

    default void bindView(Context context, int position, T data) {
    }

    default void updateView(Context context, int position, T data) {
    }
}
