package imageengine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching choices of an image load: ALL keeps source and result, DEFAULT lets the loader decide. */
public final class CacheStrategy {

    /**
     * Stores both the original data and the transformed result, so the same image at another size
     * reloads from disk.
     */
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    /**
     * AUTOMATIC lets Glide choose what to cache by where the data came from.
     */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {
    }
}
