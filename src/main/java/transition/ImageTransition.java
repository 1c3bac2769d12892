package transition;

import com.bumptech.glide.request.transition.Transition;

/** The transition handed to the app's image targets; it runs the image library's transition. */
public class ImageTransition<R> implements Transition<R> {

    private final Transition<? super R> transition;

    public ImageTransition(Transition<? super R> transition) {
        this.transition = transition;
    }

    public static <R> ImageTransition<R> of(Transition<? super R> transition) {
        return transition == null ? null : new ImageTransition<>(transition);
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return transition.transition(current, adapter);
    }
}
