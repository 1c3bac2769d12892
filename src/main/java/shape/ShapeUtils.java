package shape;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    /**
     * A rectangle filled with color, its corners rounded by radius pixels.
     */
    public static GradientDrawable createShape(int radius, int color) {
        // Each call makes a new drawable, so changing one leaves the others untouched.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
