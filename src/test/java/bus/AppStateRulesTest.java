/*
 * Checks RxBus sticky events. An event posted before subscribing is replayed only to
 * toObservableSticky subscribers. Later posts reach both kinds of subscriber, and
 * removeStickyEvent stops the replay.
 */
package bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import events.MsgCountMessage;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AppStateRulesTest {

    @After
    public void clearBus() {
        // RxBus.getDefault is shared across tests, so sticky events are cleared after each one.
        RxBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void stickyEventReachesLateSubscriberUntilRemoved() {
        RxBus bus = RxBus.getDefault();
        bus.post(new MsgCountMessage(3, 1));

        List<Integer> late = new ArrayList<>();
        Disposable sticky = bus.toObservableSticky(MsgCountMessage.class).subscribe(m -> late.add(m.getAddedCount()));
        List<Integer> plain = new ArrayList<>();
        Disposable normal = bus.toObservable(MsgCountMessage.class).subscribe(m -> plain.add(m.getAddedCount()));
        // The sticky subscriber got 3 at once from the earlier post, while the plain subscriber
        // got nothing.
        assertEquals(List.of(3), late);
        assertTrue(plain.isEmpty());

        bus.post(new MsgCountMessage(5, 0));
        assertEquals(List.of(3, 5), late);
        assertEquals(List.of(5), plain);

        RxBus.dispose(sticky);
        RxBus.dispose(normal);
        bus.removeStickyEvent(MsgCountMessage.class);
        List<Integer> afterRemove = new ArrayList<>();
        // The subscription is disposed at once, so only a replay delivered during subscribe could
        // have reached the list.
        RxBus.dispose(bus.toObservableSticky(MsgCountMessage.class).subscribe(m -> afterRemove.add(m.getAddedCount())));
        assertTrue(afterRemove.isEmpty());
    }
}
