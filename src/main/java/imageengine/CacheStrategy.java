package imageengine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching of a loaded image: ALL keeps source and result, DEFAULT lets the loader decide. */
public enum CacheStrategy {
    ALL(DiskCacheStrategy.ALL),
    DEFAULT(DiskCacheStrategy.AUTOMATIC);

    public final DiskCacheStrategy strategy;

    CacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
