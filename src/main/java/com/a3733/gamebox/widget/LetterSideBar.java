/*
 * Draws a vertical index of 27 labels, a hot entry followed by A to Z, highlights the current one,
 * and maps touches to labels. Touches update currentIndex and report the label and the raw action
 * to the listener. setUserScrollIndex moves the highlight from the caller's side, for example
 * while a list scrolls.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DensityUtil;

import com.a3733.gamebox.R;

public class LetterSideBar extends View {

    public static String[]  mCountryCode = {
            "热","A","B","C","D","E","F",
            "G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T",
            "U","V","W","X","Y","Z"};

    public Paint paint;
    public int   currentIndex = 0;

    public OnLetterChangedListener listener;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtil.dp(12));
        paint.setColor(getContext().getResources().getColor(R.color.trade_grey666));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each label gets an equal integer share of the height: at 540 px each row is 20 px, and
        // "A" (index 1) sits on baseline y = 40.
        int height = (getHeight()) / mCountryCode.length;
        for (int i = 0; i < mCountryCode.length ; i++) {
            if (currentIndex == i) {
                paint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                paint.setTextSize(DensityUtil.dp(16));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.trade_grey666));
                paint.setTextSize(DensityUtil.dp(12));
            }
            String word = mCountryCode[i];
            // Centres the label by its measured width at the size just chosen, so the larger
            // selected label is still centred.
            float x = (int)(getWidth() / 2 - paint.measureText(word) / 2);
            int y = height * (i + 1);
            canvas.drawText(word, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height to a row: y = 100 in a 540 px bar gives 100 × 27 / 540 = 5, which
        // is "E". Points slightly above the top truncate to 0 rather than going negative.
        currentIndex = (int)(event.getY() * mCountryCode.length / (getHeight()));
        int action = event.getAction();
        // Out-of-range touches skip the letter callback and the redraw, yet currentIndex keeps the
        // out-of-range value, so the next redraw highlights no label; onTouchAction is still
        // called.
        if (currentIndex >= 0 && currentIndex < mCountryCode.length) {
            String word = mCountryCode[currentIndex];
            if (action == MotionEvent.ACTION_DOWN) {
                if (listener != null)
                    listener.onLetterChanged(word);
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (listener != null)
                    listener.onLetterChanged(word);
            }
            invalidate();
        }
        if (listener != null)
            listener.onTouchAction(action);
        // Returning true keeps the move and up events coming after the down.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
        void onTouchAction(int action);
    }


    public void setUserScrollIndex(String letter){

        if(!TextUtils.isEmpty(letter)){
            for(int i=0;i<mCountryCode.length;i++){
                // A label not in the table leaves the highlight unchanged, and the view is redrawn
                // either way.
                if(letter.equals(mCountryCode[i])){
                    currentIndex=i;
                }
            }
        }
        invalidate();
    }


}
