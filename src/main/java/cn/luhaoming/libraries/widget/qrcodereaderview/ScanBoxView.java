/*
 * Draws a scanner overlay: a darkened mask around a square box, short marks at the box's four
 * corners and, when enabled, a horizontal line that sweeps down through the box. onSizeChanged
 * places the box and onDraw reads it. The sweep moves scanLineTop one step on each draw and then
 * requests another frame, so the animation lasts only as long as it stays enabled.
 */
package cn.luhaoming.libraries.widget.qrcodereaderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScanBoxView extends View {

    public final Paint maskPaint = new Paint();
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect box = new Rect();
    public boolean scanLineEnabled;
    public int scanLineTop;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x66000000);
        cornerPaint.setColor(Color.parseColor("#1EA4FF"));
        // Corner marks and the scan line are 4dp thick.
        cornerPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setEnableScanLine(boolean enable) {
        scanLineEnabled = enable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The box side is two thirds of the shorter view side, centred horizontally and placed a
        // third of the way down the free height. In a 900×1600 view this gives size 600, left 150
        // and top 333.
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) / 3;
        box.set(left, top, left + size, top + size);
        // Restarts the sweep at the top of the box whenever the size changes.
        scanLineTop = box.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Four rectangles cover everything outside the box: the top band, the bottom band, then
        // the strips left and right of the box, leaving the box itself clear.
        canvas.drawRect(0, 0, w, box.top, maskPaint);
        canvas.drawRect(0, box.bottom, w, h, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint);
        // Each corner arm is a tenth of the box width, so 60 pixels for a 600-pixel box.
        int corner = box.width() / 10;
        canvas.drawLine(box.left, box.top, box.left + corner, box.top, cornerPaint);
        canvas.drawLine(box.left, box.top, box.left, box.top + corner, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right - corner, box.top, cornerPaint);
        canvas.drawLine(box.right, box.top, box.right, box.top + corner, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left + corner, box.bottom, cornerPaint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - corner, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right - corner, box.bottom, cornerPaint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - corner, cornerPaint);
        // An empty box, as before the first size change, draws no line and schedules no frame, so
        // the loop cannot spin.
        if (scanLineEnabled && !box.isEmpty()) {
            canvas.drawLine(box.left, scanLineTop, box.right, scanLineTop, cornerPaint);
            // Steps about a sixtieth of the box height per frame, and at least 1 pixel. A
            // 600-pixel box moves 11 pixels per frame and wraps to the top on the 55th step.
            scanLineTop += box.height() / 60 + 1;
            if (scanLineTop > box.bottom) {
                scanLineTop = box.top;
            }
            // Asks for the next frame, so the sweep continues only while scanLineEnabled stays
            // true.
            postInvalidateOnAnimation();
        }
    }
}
