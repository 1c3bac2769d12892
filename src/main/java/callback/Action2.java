package callback;

/** An action run on the user's confirmation. */
public interface Action2 {

    /**
     * May throw any exception; the caller must catch it or pass it on.
     */
    void run() throws Exception;
}
