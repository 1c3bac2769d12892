package ck;

/** Hands a result and its message back to the caller. */
public interface ResultCallback<R, M> {

    /**
     * Result and message arrive together in one call.
     */
    void onResult(R result, M message);
}
