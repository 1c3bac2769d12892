/*
 * Looks up the five views of the new-game header row holder in its inflated item and stores them
 * in the holder's fields, then clears them again in unbind. The constructor must run with the
 * item's root view before the holder reads any field, and unbind may run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSubscribeLayout;

public class GameSubscribeAdapter$NewGameHolder_ViewBinding implements Unbinder {
    public GameSubscribeAdapter.NewGameHolder target;

    @UiThread
    public GameSubscribeAdapter$NewGameHolder_ViewBinding(GameSubscribeAdapter.NewGameHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or, for typed lookups, the view found has another class.
        target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
        target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameSubscribeAdapter.NewGameHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLine = null;
        target.tvTitle = null;
        target.btnMore = null;
        target.subscribeLayout = null;
        target.bottomLine = null;
    }
}
