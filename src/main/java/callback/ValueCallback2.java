package callback;

/** Hands one value back to the caller; onCallback and onReceive are other names for onValue. */
public interface ValueCallback2<T> {

    /**
     * The only method to implement; both aliases below call it.
     */
    void onValue(T value);

    default void onCallback(T value) {
        onValue(value);
    }

    default void onReceive(T value) {
        onValue(value);
    }
}
