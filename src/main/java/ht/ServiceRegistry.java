package ht;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Services registered before the screens that use them start. */
public final class ServiceRegistry {

    private static final Set<Class<?>> REGISTERED = new CopyOnWriteArraySet<>();

    private ServiceRegistry() {
    }

    public static void register(Class<?> key) {
        // Null keys are ignored. Being a set, a key registered twice is kept once. Copy-on-write
        // lets any thread read without locking.
        if (key != null) {
            REGISTERED.add(key);
        }
    }
}
