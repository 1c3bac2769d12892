/*
 * FrameLayout base for composite widgets. setContentView replaces all children with an inflated
 * layout or a given view, and small helpers read strings and test collections.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collection;

public class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        // Inflating into this view with attach true applies the layout root's params relative to
        // this FrameLayout.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public boolean isEmpty(Collection<?> list) {
        // Null counts as empty, as does a collection with no elements.
        return list == null || list.isEmpty();
    }

    public void setContentView(View view) {
        removeAllViews();
        // Old children are removed first, so the given view becomes the only child.
        addView(view);
    }
}
