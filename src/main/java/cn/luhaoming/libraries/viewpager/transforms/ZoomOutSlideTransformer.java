/*
 * Page transformer that shrinks and fades pages linearly as they move away from the center, down
 * to minScale and minAlpha one page away.
 */
package cn.luhaoming.libraries.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    public final float minScale;
    public final float minAlpha;
    public final int range;

    public ZoomOutSlideTransformer(float minScale, float minAlpha, int range) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        // A range below 1 becomes 1.
        this.range = Math.max(1, range);
    }

    @Override
    public void transformPage(View page, float position) {
        float factor = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * factor;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Beyond range, a page is fully transparent. Example: minScale 0.85, minAlpha 0.5 at
        // position 0.5 give scale 0.925 and alpha 0.75.
        page.setAlpha(Math.abs(position) > range ? 0f : 1f - (1f - minAlpha) * factor);
    }
}
