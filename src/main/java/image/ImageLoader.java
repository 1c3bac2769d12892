/*
 * Wraps Glide behind static helpers. The many public names reduce to three request shapes (plain,
 * rounded and circular), optionally with a placeholder and an encode quality. Every load goes
 * through into, which skips views whose activity is gone and turns empty strings into a null
 * model. appendStyle and the getImageUrl family prepare remote urls by adding a query suffix once.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import util.ActivityNavigator;
import util.DensityUtil;

import java.io.File;

/**
 * Loads images into views through Glide. Radii are in dp; a placeholder of 0 means none; a
 * quality (1 to 100) is the JPEG/WebP quality of the cached copy.
 */
public class ImageLoader {

    public static String appendStyle(String url, String suffix) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(suffix) || !url.startsWith("http")
                || url.contains("x-oss-process")) {
            return url;
        }
        return url + (url.contains("?") ? "&" + suffix.replaceFirst("^\\?", "") : suffix);
    }

    public static String appendSuffix(String url, String suffix) {
        return appendStyle(url, suffix);
    }

    public static String appendUrlSuffix(String url, String suffix) {
        return appendStyle(url, suffix);
    }

    /**
     * The url as a Glide model, or null when it is empty (Glide then shows the error image).
     */
    public static GlideUrl getImageUrl(String url) {
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url);
    }

    /**
     * The suffix is applied before the empty check, so an empty url still yields null.
     */
    public static GlideUrl getImageUrl(String url, String suffix) {
        return getImageUrl(appendStyle(url, suffix));
    }

    public static GlideUrl buildUrl(String url) {
        return getImageUrl(url);
    }

    public static GlideUrl buildUrl(String url, String suffix) {
        return getImageUrl(url, suffix);
    }

    public static GlideUrl toImageUrl(String url, String suffix) {
        return getImageUrl(url, suffix);
    }

    /**
     * No options at all: no placeholder and no error image, and Glide picks any crop from the
     * view's own scale type.
     */
    public static void load(Context context, Object model, ImageView imageView) {
        into(context, model, imageView, new RequestOptions());
    }

    public static void load(Context context, Object model, ImageView imageView, int placeholder) {
        into(context, model, imageView, options(placeholder));
    }

    public static void load(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        into(context, model, imageView, rounded(radius, placeholder));
    }

    public static void display(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void showImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        load(context, model, imageView, placeholder);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    /**
     * Like the placeholder overload but with an encode quality; no rounding or crop is added.
     */
    public static void loadImage(Context context, Object model, int quality, ImageView imageView, int placeholder) {
        into(context, model, imageView, options(placeholder).encodeQuality(quality));
    }

    public static void loadImageWithOption(Context context, Object model, ImageView imageView, int placeholder) {
        load(context, model, imageView, placeholder);
    }

    public static void loadWithPlaceholder(Context context, Object model, ImageView imageView, int placeholder) {
        load(context, model, imageView, placeholder);
    }

    public static void loadBannerImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadIcon(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadRankIcon(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    /**
     * CircleCrop alone crops to a centred circle, so avatars get no placeholder or error image.
     */
    public static void loadCircle(Context context, Object model, ImageView imageView) {
        into(context, model, imageView, new RequestOptions().transform(new CircleCrop()));
    }

    public static void loadAvatar(Context context, Object model, ImageView imageView) {
        loadCircle(context, model, imageView);
    }

    public static void displayAvatar(Context context, Object model, ImageView imageView) {
        loadAvatar(context, model, imageView);
    }

    public static void loadRound(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    /**
     * Same rounding as the five-argument form, plus an encode quality.
     */
    public static void loadRound(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        into(context, model, imageView, rounded(radius, placeholder).encodeQuality(quality));
    }

    public static void loadRoundCorner(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        loadRound(context, model, imageView, radius, placeholder, quality);
    }

    public static void loadRounded(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void loadRounded(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        loadRound(context, model, imageView, radius, placeholder, quality);
    }

    public static void loadRoundedDrawable(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void loadRoundedImage(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void loadRoundedQuality(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        loadRound(context, model, imageView, radius, placeholder, quality);
    }

    public static void loadRoundedWithOption(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        loadRound(context, model, imageView, radius, placeholder, quality);
    }

    public static void loadRoundedWithQuality(Context context, Object model, ImageView imageView, float radius, int placeholder, int quality) {
        loadRound(context, model, imageView, radius, placeholder, quality);
    }

    public static void loadWithRadius(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    public static void displayImage(Context context, Object model, ImageView imageView, float radius, int placeholder) {
        load(context, model, imageView, radius, placeholder);
    }

    /**
     * The file is passed as the model as it is; the empty-string check in into does not apply to
     * it.
     */
    public static void displayFile(Context context, File file, ImageView imageView, float radius, int placeholder) {
        load(context, file, imageView, radius, placeholder);
    }

    /**
     * A placeholder of 0 sets neither image. Any other resource is used both while loading and on
     * failure, so a failed load keeps showing it.
     */
    private static RequestOptions options(int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        return options;
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap and line
     * up with the view's edges. When the radius converts to 0 or less, only a centre crop is
     * applied, keeping square corners.
     */
    private static RequestOptions rounded(float radius, int placeholder) {
        int px = DensityUtil.dp2px(radius);
        RequestOptions options = options(placeholder);
        return px > 0 ? options.transform(new CenterCrop(), new RoundedCorners(px)) : options.centerCrop();
    }

    /**
     * Every load ends here. A null view stops it silently; a null context falls back to the view's
     * own context.
     */
    private static void into(Context context, Object model, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        // Glide.with fails for a destroyed activity, so such loads are dropped here instead of
        // throwing.
        if (isGone(ctx)) {
            return;
        }
        if (model instanceof String) {
            // An empty string becomes null, so Glide treats the model as missing and shows the
            // error image instead of trying to load an empty path.
            model = TextUtils.isEmpty((String) model) ? null : model;
        }
        Glide.with(ctx).load(model).apply(options).into(imageView);
    }

    /**
     * Walks the wrapper chain down to the first Activity and asks ActivityNavigator whether it is
     * unusable. A chain with no activity, such as the application context, ends on a non-wrapper
     * base and counts as alive; only a null context counts as gone.
     */
    private static boolean isGone(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ActivityNavigator.isInvalid((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null;
    }
}
