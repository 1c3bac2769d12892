/*
 * One shared instance does two jobs. bind switches an activity's window to full screen with hidden
 * status and navigation bars, choosing sticky or plain immersive mode from the flag, so setSticky
 * must be called before bind. Separately, listeners are grouped in a weak map by the context that
 * registered them. dispatch hands each message to every listener of every owner still in the map,
 * after pruning finished or destroyed activities.
 */
package hh;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import hi.MessageListener;
import hi.UnicornMessage;

/**
 * Screen-level messaging: the full-screen mode of play screens (bind/show hide the system bars,
 * sticky keeps them hidden after a swipe) and the listeners of customer service messages, one
 * list per screen.
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private final Map<Context, List<MessageListener>> listeners = new WeakHashMap<>();
    private boolean sticky = true;
    private boolean showLoading = true;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public MessageManager setSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public MessageManager setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public void bind(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Sticky immersive lets a swipe show the bars briefly and then hides them again by itself.
        // Plain immersive leaves them shown after the swipe until bind runs again.
        flags |= sticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.getDecorView().setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode =
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public void show(Activity activity) {
        bind(activity);
    }

    public synchronized void addListener(Context owner, MessageListener listener) {
        if (owner == null || listener == null) {
            return;
        }
        removeClosedOwners();
        List<MessageListener> list = listeners.get(owner);
        if (list == null) {
            // A copy-on-write list lets a listener add another listener to the same owner from
            // inside onEvent without breaking the loop in dispatch; the newly added listener is
            // not called for the current message.
            list = new CopyOnWriteArrayList<>();
            listeners.put(owner, list);
        }
        list.add(listener);
    }

    /** Hands a customer service message to every registered listener. */
    public synchronized void dispatch(UnicornMessage msg) {
        removeClosedOwners();
        for (List<MessageListener> list : listeners.values()) {
            for (MessageListener listener : list) {
                listener.onEvent(msg);
            }
        }
    }

    private void removeClosedOwners() {
        Iterator<Context> it = listeners.keySet().iterator();
        while (it.hasNext()) {
            Context owner = it.next();
            // Only activities are pruned here; other contexts stay until the weak map drops them
            // after they are collected. isDestroyed exists only from API 17, so older devices rely
            // on isFinishing alone.
            if (owner instanceof Activity && (((Activity) owner).isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && ((Activity) owner).isDestroyed()))) {
                it.remove();
            }
        }
    }
}
