package callback;

/** Hands two values back to the caller. */
public interface BiValueCallback<A, B> {

    /**
     * Both values arrive together in one call, in the declared order.
     */
    void onResult(A first, B second);
}
