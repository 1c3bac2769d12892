package core;

/** Called when the user asks an empty or failed page to load again. */
public interface OnRetryListener {

    /**
     * Takes no arguments, so the listener itself must know which page to load again.
     */
    void onRetry();
}
