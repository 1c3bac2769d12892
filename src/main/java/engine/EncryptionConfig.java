package engine;

/** How the analytics tracker encrypts what it sends. */
public class EncryptionConfig {

    /**
     * false until a caller sets it.
     */
    public boolean encryptEnabled;
}
