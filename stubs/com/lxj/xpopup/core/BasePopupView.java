// Stands in for XPopup's BasePopupView (com.lxj.xpopup): a popup laid over the activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (isDismissOnTouchOutside()) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Popup gravity inside the content view when it is not attached to a view.
     */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called once, after the layout of getImplLayoutId is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Whether a tap outside the popup content dismisses it.
     */
    protected boolean isDismissOnTouchOutside() {
        return true;
    }

    /**
     * Called each time the popup is shown.
     */
    protected void onShow() {
    }

    /**
     * Called each time the popup is dismissed.
     */
    protected void onDismiss() {
    }

    /**
     * Back presses are not handled here, while XPopup closes a popup on back by default.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || showing) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
            }
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        if (popupInfo.atView != null) {
            Rect anchor = new Rect();
            popupInfo.atView.getGlobalVisibleRect(anchor);
            Rect host = new Rect();
            root.getGlobalVisibleRect(host);
            lp.gravity = Gravity.TOP;
            lp.topMargin = anchor.bottom - host.top + popupInfo.offsetY;
            lp.leftMargin = popupInfo.offsetX;
        } else {
            lp.gravity = getPopupGravity();
        }
        contentContainer.setLayoutParams(lp);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The popup is attached at once with no enter animation, whereas XPopup animates the
        // content in and fades the shadow in.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        // The popup is removed at once, without XPopup's exit animation, and onDismiss runs right
        // after.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            contentContainer.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
            if (contentContainer.getMeasuredHeight() >= max && lp.height != max) {
                lp.height = max;
                contentContainer.setLayoutParams(lp);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
