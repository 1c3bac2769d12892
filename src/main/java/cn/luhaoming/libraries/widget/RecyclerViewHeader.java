/*
 * A vertical LinearLayout used as a list header. attachTo removes it from any current parent,
 * gives it RecyclerView layout params and registers it with the list and the list's current
 * adapter.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;

public class RecyclerViewHeader extends LinearLayout {

    public RecyclerView attachedView;

    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void attachTo(RecyclerView recyclerView) {
        attachedView = recyclerView;
        ViewParent parent = getParent();
        // A view that already has a parent cannot be added somewhere else, so it is detached
        // first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stored on HMRecyclerView so that a later setAdapter can also hand the header to a newly
        // set adapter.
        if (recyclerView instanceof HMRecyclerView) {
            ((HMRecyclerView) recyclerView).header = this;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof HMBaseAdapter) {
            ((HMBaseAdapter<?>) adapter).setHeaderView(this);
        }
    }
}
