/*
 * Attaches click handlers that report a click id to StatisticsManager before running the caller's
 * action. It also reports list-item clicks and exposures by reading a click_id member from the
 * item's Gson JSON form. The ClickAction form of bind fires onExpose once: at once if the view is
 * already attached, or else on its first attach. It skips onExpose when the caller marks the entry
 * as already exposed.
 */
package click;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import manager.StatisticsManager;

/**
 * Wires a configured entry: a tap reports the entry's click id and runs its action; the action
 * form also hears, once, when the entry first shows.
 */
public class ClickBinder {

    /**
     * Shared Gson instance, used only to turn item beans into JSON trees so click_id can be read.
     */
    private static final Gson GSON = new Gson();

    /**
     * Callback pair for the second bind form, which calls both methods with position 0.
     */
    public interface ClickAction {

        void onClick(int position);

        void onExpose(int position);
    }

    public static void bind(View view, Object clickId, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            // The click is reported before the action runs, and is reported even when action is
            // null.
            StatisticsManager.getInstance().reportClick(v.getContext(), clickId);
            if (action != null) {
                action.run();
            }
        });
    }

    public static void bind(View view, Object clickId, boolean exposed, Object tag, ClickAction action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            StatisticsManager.getInstance().reportClick(v.getContext(), clickId);
            if (action != null) {
                action.onClick(0);
            }
        });
        // A null action or an entry already marked exposed skips the exposure callback; the click
        // listener above is still installed.
        if (action == null || exposed) {
            return;
        }
        if (view.isAttachedToWindow()) {
            action.onExpose(0);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The listener removes itself on the first attach, so onExpose runs once even if
                // the view is later detached and attached again.
                v.removeOnAttachStateChangeListener(this);
                action.onExpose(0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void onItemClick(Activity activity, UpHomeSelectIndex.DataBean data) {
        StatisticsManager.getInstance().reportClick(activity, clickIdOf(data));
    }

    public static void onItemExpose(Activity activity, UpHomeSelectIndex.DataBean data, int firstId, int secondId) {
        Object clickId = clickIdOf(data);
        if (clickId != null) {
            // The event name joins both ids and the click id, e.g. firstId 2, secondId 5 and
            // click_id "abc" give "expose_2_5_abc"; nothing is sent when there is no click id.
            StatisticsManager.getInstance().onEvent(activity, "expose_" + firstId + "_" + secondId + "_" + clickId);
        }
    }

    /**
     * Serializes the bean and reads its click_id member as a string; null data, a non-object tree,
     * a missing member or a JSON null all give null, which onItemClick passes to reportClick
     * unchanged.
     */
    private static Object clickIdOf(Object data) {
        JsonElement json = data == null ? null : GSON.toJsonTree(data);
        JsonElement id = json != null && json.isJsonObject() ? json.getAsJsonObject().get("click_id") : null;
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }
}
