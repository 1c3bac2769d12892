/*
 * Draws five star outlines with the empty paint, then overlays a copy with the fill paint clipped
 * to the rating, so a fractional rating fills part of a star. onMeasure asks for 14 dp stars with
 * quarter-size gaps, but onDraw sizes the stars from the actual height. Layout and drawing
 * therefore match only when the view gets the height it asked for. buildStar rewrites one shared
 * Path that is reused for every star.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {

    public static final int STAR_COUNT = 5;

    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    public float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFE0E0E0);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setRating(float rating) {
        // Clamped to the range 0 to 5: 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        // At density 2 a star is 28 px and a gap 7 px, so the content width is 5 × 28 + 4 × 7 =
        // 168 px plus horizontal padding.
        int w = resolveSize(size * STAR_COUNT + gap * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(star, emptyPaint);
            // The share of star i to fill: with rating 3.4, stars 0 to 2 get 1, star 3 gets about
            // 0.4 and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                canvas.save();
                // Clips the fill to the left part of this star's square, so only that share is
                // painted.
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // An inner radius of 0.4 times the outer one forms the star's notches; the 10 points
        // alternate between the outer and inner radius.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Steps of 36 degrees starting from -90 degrees put the first point straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
