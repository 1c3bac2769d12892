package dx;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching choices of an image load. */
public final class CachePolicy {

    /**
     * Caches both the fetched source data and the decoded, transformed result on disk.
     */
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;

    private CachePolicy() {
    }
}
