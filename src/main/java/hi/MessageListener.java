package hi;

/** Receives the messages of the customer service chat. */
public interface MessageListener {

    /**
     * Runs on whatever thread dispatches, with MessageManager's lock held.
     */
    void onEvent(UnicornMessage msg);
}
