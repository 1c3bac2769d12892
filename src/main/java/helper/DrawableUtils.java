package helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A filled rectangle whose corners are rounded by the given radii, clockwise from top left.
     */
    public static GradientDrawable createCornerDrawable(int color, Number topLeft, Number topRight,
                                                        Number bottomRight, Number bottomLeft) {
        // Taking Number lets callers pass int or float radii. They are used as pixels.
        float tl = topLeft.floatValue();
        float tr = topRight.floatValue();
        float br = bottomRight.floatValue();
        float bl = bottomLeft.floatValue();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner in the order top
        // left, top right, bottom right, bottom left. Repeating each value gives circular corners.
        // For example, (8, 0, 0, 8) rounds only the left side.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }

    /**
     * A left-to-right gradient from startColor to endColor.
     */
    public static GradientDrawable createGradient(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
    }

    public static GradientDrawable createRoundDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A single radius applies to all four corners, in pixels.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable roundRect(int color, int radius) {
        return createRoundDrawable(color, radius);
    }

    /**
     * A rounded rectangle filled with fillColor and outlined strokeWidth wide in strokeColor.
     */
    public static GradientDrawable createStrokeDrawable(int fillColor, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = createRoundDrawable(fillColor, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static GradientDrawable createRoundRect(int fillColor, int radius, int strokeWidth, int strokeColor) {
        return createStrokeDrawable(fillColor, radius, strokeWidth, strokeColor);
    }

    /**
     * Tints the drawable itself (a mutated copy of its state), so callers may ignore the result.
     */
    public static Drawable setTint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() first, so the tint does not reach other drawables that share the same constant
        // state, such as other uses of the same resource.
        drawable.mutate();
        drawable.setTint(color);
        return drawable;
    }
}
