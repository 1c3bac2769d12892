/*
 * ViewPager2 calls transformPage for each attached page on every scroll frame with its offset from
 * the current page.
 */
package com.a3733.cwbgamebox.widget.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Banner pages turn slightly and fade as they move away from the centre. */
public class RotateAlphaPageTransformer implements ViewPager2.PageTransformer {
    private static final float MAX_ROTATE = 15f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Offsets beyond one page are clamped, so far pages stay at 15 degrees and half alpha.
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(page.getWidth() / 2f);
        // The pivot is at the bottom centre, so the top swings sideways. Position 0.5 gives 7.5
        // degrees and alpha 0.75.
        page.setPivotY(page.getHeight());
        page.setRotation(p * MAX_ROTATE);
        page.setAlpha(1f - (1f - MIN_ALPHA) * Math.abs(p));
    }
}
