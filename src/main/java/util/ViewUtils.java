/*
 * Null-tolerant helpers that adjust a view's margins, padding and corner rounding. All margin
 * setters funnel into setMargins, where -1 marks a side to leave alone. The padding setters end in
 * View.setPadding, with untouched sides read back from the view. setCornerRadius chooses between
 * reshaping a GradientDrawable background and clipping the view to a rounded outline.
 */
package util;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public class ViewUtils {

    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }

    /**
     * Sets the margins of the view; a value below 0 keeps that side's margin. Does nothing for a
     * view whose layout params hold no margins.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left >= 0) {
            lp.leftMargin = left;
            // Writing the start margin as well keeps an earlier start margin from overriding this
            // value. In a right-to-left layout the start side resolves to the right.
            lp.setMarginStart(left);
        }
        if (top >= 0) {
            lp.topMargin = top;
        }
        if (right >= 0) {
            lp.rightMargin = right;
            lp.setMarginEnd(right);
        }
        if (bottom >= 0) {
            lp.bottomMargin = bottom;
        }
        // Setting the params back makes the view request a new layout, so the changed margins take
        // effect.
        view.setLayoutParams(lp);
    }

    public static void setMargin(View view, int margin) {
        setMargins(view, margin, margin, margin, margin);
    }

    public static void setMarginLeft(View view, int margin) {
        // Passing -1 for the other three sides leaves their current margins untouched.
        setMargins(view, margin, -1, -1, -1);
    }

    public static void setLeftMargin(View view, int margin) {
        setMarginLeft(view, margin);
    }

    public static void setMarginStart(View view, int margin) {
        // Start goes through the left path, which writes both leftMargin and the start margin.
        setMarginLeft(view, margin);
    }

    public static void setStartMargin(View view, int margin) {
        setMarginLeft(view, margin);
    }

    public static void setMarginRight(View view, int margin) {
        setMargins(view, -1, -1, margin, -1);
    }

    public static void setRightMargin(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setMarginEnd(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setEndMargin(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setMarginTop(View view, int margin) {
        setMargins(view, -1, margin, -1, -1);
    }

    public static void setOffset(View view, int margin) {
        // Changes only the top margin.
        setMarginTop(view, margin);
    }

    public static void setMarginBottom(View view, int margin) {
        setMargins(view, -1, -1, -1, margin);
    }

    public static void setBottomMargin(View view, int margin) {
        setMarginBottom(view, margin);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // All four sides are replaced; use setPaddingTop to keep the other three.
            view.setPadding(left, top, right, bottom);
        }
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        setPadding(view, left, top, right, bottom);
    }

    public static void setPaddingTop(View view, int top) {
        if (view != null) {
            // The top padding is replaced, not added to, so calling this twice with the same value
            // does not double it.
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setTopPadding(View view, int top) {
        setPaddingTop(view, top);
    }

    /**
     * Pads the view's top by the status bar height so its content sits below the status bar.
     */
    public static void fitStatusBar(View view, int statusBarHeight) {
        // Any top padding the view had before is overwritten by the status bar height.
        setPaddingTop(view, statusBarHeight);
    }

    /**
     * Rounds the view's corners: a shape background gets the radius, any other view is clipped to
     * a rounded outline.
     */
    public static void setCornerRadius(View view, final int radius) {
        if (view == null) {
            return;
        }
        Drawable bg = view.getBackground();
        if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg.mutate()).setCornerRadius(radius);
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The rect is computed from the view's size each time the outline is queried, so
                // the rounding follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping, the outline shapes only the shadow and the content keeps square
        // corners.
        view.setClipToOutline(true);
    }

    public static void setRadius(View view, int radius) {
        setCornerRadius(view, radius);
    }
}
