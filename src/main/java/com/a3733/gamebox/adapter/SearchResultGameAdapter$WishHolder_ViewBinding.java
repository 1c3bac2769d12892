/*
 * Binds the two views of the wish holder, the empty-message text and the make-wish button, by id
 * from the row view. unbind() nulls both fields and the target, and throws if it is called a
 * second time.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class SearchResultGameAdapter$WishHolder_ViewBinding implements Unbinder {
    public SearchResultGameAdapter.WishHolder target;

    @UiThread
    public SearchResultGameAdapter$WishHolder_ViewBinding(SearchResultGameAdapter.WishHolder target, View source) {
        this.target = target;

        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        // btnMakeWish is looked up as a TextView, so the layout's button at this id must be a
        // TextView or a subclass.
        target.btnMakeWish = Utils.findRequiredViewAsType(source, R.id.btnMakeWish, "field 'btnMakeWish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultGameAdapter.WishHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyMsg = null;
        target.btnMakeWish = null;
    }
}
