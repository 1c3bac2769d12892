/*
 * PopupWindow that dims its host activity's window while it is shown, plus a builder that collects
 * content, size, animation, dimming and touch settings and applies them in create. The two show
 * overrides set the window alpha to backgroundAlpha before the popup appears, and dismiss restores
 * it to 1. create also calls any registered listeners once, with the content view and layout id,
 * before it returns the popup.
 */
package cn.luhaoming.libraries.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CommonPopupWindowUtils extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View contentView, int layoutResId);
    }

    public interface ChildClickListener {
        void onChildClick(View view, int layoutResId);
    }

    public final Context context;
    /**
     * Window alpha used while the popup is shown; 1 means no dimming. The builder copies its value
     * in.
     */
    public float backgroundAlpha = 1f;

    public CommonPopupWindowUtils(Context context) {
        this.context = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is dimmed before super shows the popup, so the dimming and the popup appear
        // together.
        setWindowAlpha(backgroundAlpha);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Full opacity is restored after dismissal, whatever alpha was used when showing.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim; with any other context dimming is skipped.
        // Example: backgroundAlpha 0.5 makes the activity window half transparent.
        if (context instanceof Activity) {
            // The attributes are read, changed and written back, since changing the object takes
            // effect only through setAttributes.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public static class Builder {

        private final Context context;
        private int layoutResId;
        private View contentView;
        /**
         * Width and height default to wrap content unless setWidthAndHeight or setSize changes
         * them.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks that no animation style was chosen, so create leaves the PopupWindow default.
         */
        private int animationStyle = -1;
        private float backgroundAlpha = 1f;
        /**
         * Used in create for both outside touch and focusability.
         */
        private boolean outsideTouchable = true;
        private OnItemClickListener onItemClickListener;
        private ChildClickListener childClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            // The two setView overloads exclude each other: each clears the other field (the id to
            // 0, the view to null), so the last call wins.
            this.layoutResId = layoutResId;
            this.contentView = null;
            return this;
        }

        public Builder setView(View view) {
            this.contentView = view;
            this.layoutResId = 0;
            return this;
        }

        /**
         * setLayoutRes, setSize, both background-level setters and the two extra listener setters
         * are aliases of the methods they call.
         */
        public Builder setLayoutRes(int layoutResId) {
            return setView(layoutResId);
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSize(int width, int height) {
            return setWidthAndHeight(width, height);
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setBackgroundLevel(float level) {
            return setBackgroundAlpha(level);
        }

        public Builder setBackGroundLevel(float level) {
            return setBackgroundAlpha(level);
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public Builder setOnViewCreatedListener(OnItemClickListener listener) {
            return setOnItemClickListener(listener);
        }

        public Builder setViewOnclickListener(OnItemClickListener listener) {
            return setOnItemClickListener(listener);
        }

        public Builder setChildClickListener(ChildClickListener listener) {
            this.childClickListener = listener;
            return this;
        }

        public CommonPopupWindowUtils create() {
            CommonPopupWindowUtils popup = new CommonPopupWindowUtils(context);
            // A View given to setView takes precedence. Otherwise layoutResId is inflated with no
            // parent, so the XML root's layout params are dropped. If neither was set, the id is 0
            // and inflation throws.
            View view = contentView != null ? contentView
                    : LayoutInflater.from(context).inflate(layoutResId, null, false);
            popup.setContentView(view);
            popup.setWidth(width);
            popup.setHeight(height);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // Only stored here; the dimming happens when the popup is shown.
            popup.backgroundAlpha = backgroundAlpha;
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(outsideTouchable);
            // Focusability follows outsideTouchable, so a popup that closes on an outside touch
            // also takes focus and key input.
            popup.setFocusable(outsideTouchable);
            if (onItemClickListener != null) {
                // The listeners run synchronously, before the popup is shown. When a View was
                // supplied, layoutResId is 0, so a listener that switches on the id receives 0.
                onItemClickListener.onItemClick(view, layoutResId);
            }
            if (childClickListener != null) {
                childClickListener.onChildClick(view, layoutResId);
            }
            return popup;
        }

        public CommonPopupWindowUtils build() {
            return create();
        }
    }
}
