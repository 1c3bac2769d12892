/*
 * Keeps a list adapter's items and a single-selection manager in step, so each add, replace or
 * remove of items is mirrored in the selection list and synced. The adapter registers itself as
 * the manager's listener, so selection changes come back through onSelected and onNormal, which
 * mark Selectable items and redraw the affected row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import select.SelectableItems;

import java.util.List;

public abstract class SelectAdapter<T> extends HMBaseAdapter<T> implements SelectableItems.SelectListener<T> {

    public SelectableItems<T> selectManager = new SelectableItems<>();

    public SelectAdapter(Activity context) {
        super(context);
        // Runs in the constructor, so single mode and the listener are set before any item is
        // added.
        initSelect();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public final void initSelect() {
        setupSelectManager();
    }

    public final void setupSelectManager() {
        getSelectManager().setMode(SelectableItems.SelectMode.SINGLE);
        getSelectManager().setListener(this);
    }

    public SelectableItems<T> getSelectManager() {
        return selectManager;
    }

    @Override
    public void addItem(T t) {
        super.addItem(t);
        getSelectManager().add(t, true);
        getSelectManager().syncState(t);
    }

    public int indexOf(T t) {
        // A null item gives -1 without searching the list.
        return t != null ? getItems().indexOf(t) : -1;
    }

    @Override
    public void addItems(List<T> list, boolean clear) {
        super.addItems(list, clear);
        // Clearing replaces the selection list to match the new items; otherwise it is appended to.
        if (clear) {
            getSelectManager().setAll(list, true);
        } else {
            getSelectManager().addAll(list);
        }
        getSelectManager().syncStates(list);
    }

    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        getSelectManager().setAll(items, true);
        getSelectManager().syncStates(items);
    }

    @Override
    public void removeItem(T t) {
        // The index is read before removal because the item is no longer found afterwards; an item
        // not in the list leaves the selection untouched.
        int index = indexOf(t);
        super.removeItem(t);
        if (index != -1) {
            getSelectManager().remove(index, false);
        }
    }

    @Override
    public void onSelected(int position, T t) {
        // Only Selectable items are marked here; every item is redrawn, as on deselect.
        if (t instanceof SelectableItems.Selectable) {
            ((SelectableItems.Selectable) t).setSelected(true);
        }
        refreshItem(position);
    }

    @Override
    public void onNormal(int position, T t) {
        if (t instanceof SelectableItems.Selectable) {
            ((SelectableItems.Selectable) t).setSelected(false);
        }
        refreshItem(position);
    }
}
