package config;

/** Whether screens skip their enter transition (set where animations are turned off). */
public final class TransitionConfig {

    /**
     * Static and shared by every screen; false until some code sets it.
     */
    public static boolean transitionDisabled;

    private TransitionConfig() {
    }
}
