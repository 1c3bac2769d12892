/*
 * post records the event in a per-class map, then pushes it into one serialized PublishSubject,
 * which subscribers filter by type. A sticky subscription first replays the recorded event for the
 * exact class asked for. The send/postEvent/postTag, observe and unsubscribe/unregister names all
 * forward to these methods.
 */
package bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Every posted event reaches the current subscribers of its type and is kept
 * as the last event of its type, so a sticky subscriber that comes later still gets it until
 * removeStickyEvent drops it.
 */
public class RxBus {

    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance to
     * other threads.
     */
    private static volatile RxBus instance;

    /**
     * Serialized, so post may be called from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Keyed by the event's exact runtime class; a later event of the same class replaces the
     * earlier one.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getInstance() {
        return getDefault();
    }

    public void post(Object event) {
        // Null events are dropped, since RxJava 2 subjects reject null.
        if (event == null) {
            return;
        }
        // Every post is recorded before it is emitted, even when no subscriber is sticky.
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public void send(Object event) {
        post(event);
    }

    public void postEvent(Object event) {
        post(event);
    }

    public void postTag(Object tag) {
        post(tag);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses, and delivers only events posted after subscribing.
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        // The lookup uses the exact class. An event of a subclass of eventType is not replayed
        // here, though the live stream would deliver it.
        Object event = stickyEvents.get(eventType);
        if (event != null) {
            // concatWith subscribes to the live stream only after the recorded event is emitted.
            return Observable.just(eventType.cast(event)).concatWith(observable);
        }
        return observable;
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        // Returns the removed event, or null when none was recorded.
        return eventType.cast(stickyEvents.remove(eventType));
    }

    public void removeAllStickyEvents() {
        stickyEvents.clear();
    }

    public static void dispose(Disposable disposable) {
        // Null and already-disposed subscriptions are skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void unsubscribe(Disposable disposable) {
        dispose(disposable);
    }

    public static void unregister(Disposable disposable) {
        dispose(disposable);
    }
}
