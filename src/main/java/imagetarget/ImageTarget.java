package imagetarget;

import com.bumptech.glide.request.target.Target;

/**
 * A Glide target of the app's own; LoadListener hands it to its callbacks.
 */
public interface ImageTarget<R> extends Target<R> {
}
