/*
 * Binds six views of a news row into its holder by id, and nulls them all on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameDetailNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailNewsAdapter.ViewHolder target;


    @UiThread
    public GameDetailNewsAdapter$ViewHolder_ViewBinding(GameDetailNewsAdapter.ViewHolder target, View source) {
        this.target = target;
        // rlItem and line are looked up untyped as plain View, because the holder only needs
        // clicks and visibility from them.
        target.rlItem = Utils.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        // The field names differ from the ids here: title is tvTitle and time is tvTime.
        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }




    @Override
    @CallSuper
    public void unbind() {
        GameDetailNewsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.rlItem = null;
        target.title = null;
        target.tvLook = null;
        target.time = null;
        target.image = null;
        target.line = null;

    }
}
