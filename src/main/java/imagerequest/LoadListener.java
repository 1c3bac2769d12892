/*
 * Adapts Glide's RequestListener so that subclasses implement callbacks typed with ImageTarget.
 * Each Glide callback casts its target down and forwards to the matching abstract method, and the
 * boolean returned goes straight back to Glide.
 */
package imagerequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imagetarget.ImageTarget;

/**
 * A load listener whose callbacks name the app's own image target; for any other target they get
 * null.
 */
public abstract class LoadListener<R> implements RequestListener<R> {

    /**
     * Return true to tell Glide the failure is handled, so it does not run the target's own
     * failure handling.
     */
    public abstract boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    public abstract boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<R> target, boolean isFirstResource) {
        return onLoadFailed(e, model, asImageTarget(target), isFirstResource);
    }

    @Override
    public boolean onResourceReady(@NonNull R resource, @NonNull Object model, Target<R> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, asImageTarget(target), dataSource, isFirstResource);
    }

    /**
     * Any target that is not an ImageTarget, including a null one, becomes null, so subclasses
     * must check it before use.
     */
    @SuppressWarnings("unchecked")
    private ImageTarget<R> asImageTarget(Target<R> target) {
        return target instanceof ImageTarget ? (ImageTarget<R>) target : null;
    }
}
