/*
 * Adapter for spinner-style lists backed by its own item list. setItems replaces the contents and
 * notifies observers; getCount and getItem read that list, and the position serves as the item id.
 * Subclasses supply the views and onItemSelected.
 */
package cn.luhaoming.libraries.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HMBaseSpinnerAdapter<T> extends BaseAdapter {

    public final Activity mContext;
    public final List<T> items = new ArrayList<>();

    public HMBaseSpinnerAdapter(Activity context) {
        this.mContext = context;
    }

    public void setItems(List<T> list) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public abstract T onItemSelected(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
