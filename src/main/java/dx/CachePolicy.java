package dx;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching of a loaded image. */
public enum CachePolicy {
    ALL(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    CachePolicy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
