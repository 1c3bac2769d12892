/*
 * A SwipeRefreshLayout with a fixed three-colour spinner that can base its "can the content scroll
 * up" check on a chosen descendant instead of its default target.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HMSwipeRefreshLayout extends SwipeRefreshLayout {

    public View scrollUpChild;

    public HMSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF1EA4FF, 0xFFFF7E1E, 0xFF2FC55F);
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }

    /**
     * With scrollUpChild set, a pull starts a refresh only once that view cannot scroll further up
     * (direction -1); otherwise the default check applies.
     */
    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            return scrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
