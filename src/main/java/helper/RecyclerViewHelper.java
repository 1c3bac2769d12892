package helper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import cn.luhaoming.libraries.widget.HMRecyclerView;

/**
 * Keeps each screen's list under the tag its requests are sent with; the reference is weak, so a
 * closed screen's list is not kept alive.
 */
public final class RecyclerViewHelper {

    private static final Map<String, WeakReference<HMRecyclerView>> ATTACHED = new HashMap<>();

    private RecyclerViewHelper() {
    }

    public static void attach(String tag, HMRecyclerView recycler) {
        // A later attach under the same tag replaces the earlier entry. Nothing here removes
        // entries, so a cleared reference stays under its tag.
        ATTACHED.put(tag, new WeakReference<>(recycler));
    }
}
