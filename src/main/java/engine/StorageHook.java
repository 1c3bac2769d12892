package engine;

/** Lets the app see what the analytics tracker stores. */
public interface StorageHook {
}
