/*
 * A vertical picker built on RecyclerView. It is measured to exactly five 40 dp rows and padded by
 * two rows at top and bottom, so the first and last items can reach the middle. A LinearSnapHelper
 * settles the nearest item onto the centre. The items live in a string list shown by the inner
 * adapter, and getSelectedPosition reads the choice from whichever child crosses the vertical
 * centre. Two lines above and below the middle row mark the selection band.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends RecyclerView {

    public static final int VISIBLE_ITEMS = 5;

    public final List<String> items = new ArrayList<>();
    public final Paint linePaint = new Paint();
    public final LinearLayoutManager layoutManager;
    public final int itemHeight;
    public boolean showLine = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        // VISIBLE_ITEMS / 2 is 2 in integer division, so each side gets two rows (80 dp) of
        // padding.
        setPadding(0, itemHeight * (VISIBLE_ITEMS / 2), 0, itemHeight * (VISIBLE_ITEMS / 2));
        // The snap helper settles scrolls and flings so that an item's centre lines up with the
        // view's centre.
        new LinearSnapHelper().attachToRecyclerView(this);
        setAdapter(new WheelAdapter());
    }

    public void setItems(List<String> list) {
        // Copies the given list, so later changes to the caller's list do not reach the wheel;
        // null means no items.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Refreshes the rows and resets the wheel to its first item after the data is replaced.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
    }

    public void setShowLine(boolean show) {
        showLine = show;
        invalidate();
    }

    public int getSelectedPosition() {
        // The child crossing the centre line is the snapped item; with five 40 dp rows the centre
        // is 100 dp down.
        int center = getHeight() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTop() <= center && child.getBottom() >= center) {
                return getChildAdapterPosition(child);
            }
        }
        // Falls back to 0 when no child crosses the centre, for example before the first layout.
        return items.isEmpty() ? NO_POSITION : 0;
    }

    public String getSeletedItem() {
        int position = getSelectedPosition();
        // NO_POSITION or any out-of-range index gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is forced to 5 × itemHeight whatever the parent asks; the width follows the
        // parent's spec.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // The band lines bracket the middle row: with five 40 dp rows they sit at 80 dp and
            // 120 dp.
            float top = (getHeight() - itemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    public class WheelAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Each row's fixed height must equal itemHeight for the padding and centring maths to
            // hold.
            textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
