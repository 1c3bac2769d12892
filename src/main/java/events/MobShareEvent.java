package events;

/** Result of a share: code and the JSON data handed back to the page that asked for it. */
public class MobShareEvent {

    private final int code;
    private final String data;

    /**
     * No null check: data is kept as given, as unparsed JSON text.
     */
    public MobShareEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
