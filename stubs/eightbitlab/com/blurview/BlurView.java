// Stands in for the BlurView library (eightbitlab.com.blurview): draws a blurred, scaled-down copy of the root view behind itself.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup rootView;
    private boolean blurEnabled = true;
    private boolean autoUpdate = true;
    private float blurRadius = 16f;
    private Bitmap blurBitmap;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        // the frame about to be drawn shows the new copy; asking for another frame here would redraw without end
        if (autoUpdate && blurEnabled && !capturing) captureBlur();
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup rootView) {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        this.rootView = rootView;
        if (autoUpdate) rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        invalidate();
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            if (autoUpdate) rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        updateBlur();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = Math.max(1f, radius);
        updateBlur();
        return this;
    }

    private void updateBlur() {
        if (captureBlur()) invalidate();
    }

    private boolean captureBlur() {
        if (rootView == null || getWidth() <= 0 || getHeight() <= 0) return false;
        // No blur filter runs in this stub. The radius only sets how far the copy is shrunk:
        // radius 16 on a 320 by 160 view gives a 20 by 10 bitmap, and a radius below 2 still
        // halves it. draw then stretches the copy back with bitmap filtering, whereas the library
        // blurs the shrunk copy with a blur algorithm.
        int scale = Math.max(2, Math.round(blurRadius));
        int w = Math.max(1, getWidth() / scale);
        int h = Math.max(1, getHeight() / scale);
        if (blurBitmap == null || blurBitmap.getWidth() != w || blurBitmap.getHeight() != h) {
            blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] rootLoc = new int[2];
        int[] ownLoc = new int[2];
        rootView.getLocationOnScreen(rootLoc);
        getLocationOnScreen(ownLoc);
        Canvas canvas = new Canvas(blurBitmap);
        blurBitmap.eraseColor(0);
        canvas.scale(1f / scale, 1f / scale);
        canvas.translate(rootLoc[0] - ownLoc[0], rootLoc[1] - ownLoc[1]);
        capturing = true;
        try {
            rootView.draw(canvas);
        } catch (RuntimeException ignored) {
        } finally {
            capturing = false;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        if (blurEnabled && blurBitmap != null) {
            canvas.drawBitmap(blurBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (blurEnabled && rootView != null) post(this::updateBlur);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null && autoUpdate) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }
}
