package engine;

/** Hears the analytics tracker's app-level events; the tracker in this build sends none. */
public interface AppContext {
}
