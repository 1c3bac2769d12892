/*
 * Tracks a list of items and a parallel list of selection flags; each add and remove keeps the two
 * lists index-aligned. setSelected applies the mode: in SINGLE mode, selecting one item first
 * deselects and reports every other selected item. Each change goes to the inner listener first,
 * then to the outside one. Items that implement Selectable can carry an initial state, which add
 * or syncState copies in.
 */
package select;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection state of a list: which items are selected, in single or multiple mode. Changes
 * are reported to the list's own listener and to one outside listener, with the item's position.
 */
public class SelectableItems<T> {

    public enum SelectMode {
        SINGLE,
        MULTIPLE
    }

    /** An item that keeps its own selected flag. */
    public interface Selectable {

        boolean isSelected();

        void setSelected(boolean selected);
    }

    public interface SelectListener<T> {

        void onSelected(int position, T item);

        void onNormal(int position, T item);
    }

    public interface OnSelectListener<T> extends SelectListener<T> {
    }

    private final List<T> items = new ArrayList<>();
    /**
     * states.get(i) is the selection of items.get(i); both lists always have the same size.
     */
    private final List<Boolean> states = new ArrayList<>();
    /**
     * SINGLE until setMode changes it.
     */
    private SelectMode mode = SelectMode.SINGLE;
    private SelectListener<T> listener;
    private SelectListener<T> onSelectListener;

    public void setMode(SelectMode mode) {
        this.mode = mode;
    }

    public void setListener(SelectListener<T> listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(SelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Adds an item; with keepState false it starts unselected even if it says otherwise. */
    public void add(T item, boolean keepState) {
        items.add(item);
        // Only a Selectable item can start selected; any other item starts unselected.
        states.add(keepState && item instanceof Selectable && ((Selectable) item).isSelected());
    }

    public void addAll(List<T> list) {
        if (list != null) {
            for (T item : list) {
                // addAll keeps each item's own flag.
                add(item, true);
            }
        }
    }

    /** Replaces the items; with keepState false all start unselected. */
    public void setAll(List<T> list, boolean keepState) {
        items.clear();
        states.clear();
        if (list != null) {
            for (T item : list) {
                add(item, keepState);
            }
        }
    }

    public void remove(int position, boolean notify) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        T item = items.remove(position);
        // Later positions shift down by one; a removed selected item is reported as normal at its
        // old position.
        boolean wasSelected = states.remove(position);
        if (notify && wasSelected) {
            notifyNormal(position, item);
        }
    }

    /** Takes the item's own selected flag as its state. */
    public void syncState(T item) {
        int position = items.indexOf(item);
        // Only turns a state on: an item whose own flag is false keeps whatever state it has. In
        // SINGLE mode this also deselects the others.
        if (position >= 0 && item instanceof Selectable && ((Selectable) item).isSelected()) {
            setSelected(position, true);
        }
    }

    public void syncStates(List<T> list) {
        if (list != null) {
            for (T item : list) {
                syncState(item);
            }
        }
    }

    public void setSelected(int position, boolean selected) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (selected && mode == SelectMode.SINGLE) {
            for (int i = 0; i < states.size(); i++) {
                // Example: states [true, false, true] in SINGLE mode and select 1; items 0 and 2
                // are set false and reported, then item 1 is set true.
                if (i != position && states.get(i)) {
                    states.set(i, false);
                    notifyNormal(i, items.get(i));
                }
            }
        }
        states.set(position, selected);
        // Listeners are told even when the state did not change.
        if (selected) {
            notifySelected(position, items.get(position));
        } else {
            notifyNormal(position, items.get(position));
        }
    }

    public boolean isSelected(int position) {
        // Out-of-range positions read as unselected.
        return position >= 0 && position < states.size() && states.get(position);
    }

    /** The first selected item, or null. */
    public T getSelectedItem() {
        // In MULTIPLE mode only the selected item at the lowest position is returned.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i)) {
                return items.get(i);
            }
        }
        return null;
    }

    private void notifySelected(int position, T item) {
        if (listener != null) {
            listener.onSelected(position, item);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(position, item);
        }
    }

    private void notifyNormal(int position, T item) {
        if (listener != null) {
            listener.onNormal(position, item);
        }
        if (onSelectListener != null) {
            onSelectListener.onNormal(position, item);
        }
    }
}
