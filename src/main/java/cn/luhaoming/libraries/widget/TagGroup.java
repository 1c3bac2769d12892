/*
 * A flow layout that places children left to right and wraps to a new row when the next child
 * would pass the right padding edge, with 8 dp between items and between rows. notifyDataSetChange
 * rebuilds every child from a TagAdapter. Its defaults route getCount to getTagCount, and getView
 * to getTagView, which creates and then binds each view. onMeasure and onLayout use the same
 * wrapping test, so the measured height follows the rows that are laid out.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagGroup extends ViewGroup {

    public interface TagAdapter {
        /**
         * The group calls only getCount and getView; an implementer overrides either these or the
         * lower getTag, create and bind layer.
         */
        default int getCount() {
            return getTagCount();
        }

        default View getView(String hint, int position) {
            return getTagView(hint, position);
        }

        default int getTagCount() {
            return 0;
        }

        default View getTagView(String hint, int position) {
            View view = createView(hint, position);
            if (view != null) {
                bindView(view, position);
            }
            return view;
        }

        default View createView(String hint, int position) {
            return null;
        }

        default void bindView(View view, int position) {
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, String tag);
    }

    public TagAdapter tagAdapter;
    public int horizontalSpacing;
    public int verticalSpacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    public void setTagAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // notifyDataSetChange always passes a null hint.
            View view = tagAdapter.getView(null, i);
            // Null views are skipped, so the child count can be lower than getCount.
            if (view != null) {
                addView(view);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unconstrained width, all children go on a single row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a child, so an over-wide child gets a row to
            // itself. With maxWidth 300, spacing 24 and a row at 200, a 90 px tag gives 200 + 24 +
            // 90 = 314 > 300 and wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + w > maxWidth) {
                height += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added here because a row is only counted when a wrap happens.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width; otherwise the width shrinks to the widest row plus
        // padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same test as in onMeasure: x already includes the spacing after the previous
            // child.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Spacing is added after every child, so the next child on the row starts one gap
            // later.
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
