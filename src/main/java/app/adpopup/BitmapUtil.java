/*
 * Decodes an image file smaller in two steps: a power-of-two sample size during decoding, then an
 * exact scale down to maxSize.
 */
package app.adpopup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * Decodes the image file so that neither side is larger than maxSize pixels; null when the
     * file cannot be decoded.
     */
    public static Bitmap decodeScaled(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels. A size of zero or less means
        // the file could not be read.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while half the current sampled longest side still reaches maxSize.
        // For 4000 px and maxSize 1000, the sample goes 1, 2, 4 and stops, so about 1000 px are
        // decoded.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize) {
            return bitmap;
        }
        // For example, 1500×900 with maxSize 1000 gives a scale of about 0.667 and a result of
        // 1000×600.
        float scale = maxSize / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        // createScaledBitmap can return the very same bitmap, and recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
