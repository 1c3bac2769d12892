package engine;

/** The analytics tracker's local store. */
public interface StorageManager {
}
