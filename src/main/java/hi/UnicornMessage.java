package hi;

/** A message from the customer service chat. */
public class UnicornMessage {

    private final String content;

    public UnicornMessage(String content) {
        // Kept as given; it may be null.
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
