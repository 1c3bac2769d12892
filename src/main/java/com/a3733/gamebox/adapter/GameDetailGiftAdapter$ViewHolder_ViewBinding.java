/*
 * Wires the type label and nested list of a gift-category row into its holder's fields by view id,
 * and clears both fields again in unbind. The findRequired lookups throw when a view with that id
 * is missing or has another type.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class GameDetailGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailGiftAdapter.ViewHolder target;


    @UiThread
    public GameDetailGiftAdapter$ViewHolder_ViewBinding(GameDetailGiftAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", RadiusTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }




    @Override
    @CallSuper
    public void unbind() {
        GameDetailGiftAdapter.ViewHolder target = this.target;
        // unbind works only once: the first call nulls target, so any later call reaches this
        // check and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvType = null;
        target.rv = null;

    }
}
