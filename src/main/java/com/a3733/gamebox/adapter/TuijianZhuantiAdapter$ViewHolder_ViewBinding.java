/*
 * Attaches a topic banner holder's two padding spacers and its image to the views with matching
 * ids. unbind nulls all three after clearing its holder reference, and throws on a repeated call.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TuijianZhuantiAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TuijianZhuantiAdapter.ViewHolder holder;

    @UiThread
    public TuijianZhuantiAdapter$ViewHolder_ViewBinding(TuijianZhuantiAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // The spacers are fetched as plain Views because only their visibility is changed; the
        // image must resolve to an ImageView, or construction fails.
        holder.paddingLeft = Utils.findRequiredView(source, R.id.paddingLeft, "field 'paddingLeft'");
        holder.paddingRight = Utils.findRequiredView(source, R.id.paddingRight, "field 'paddingRight'");
        holder.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuijianZhuantiAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.paddingLeft = null;
        holder.paddingRight = null;
        holder.imageView = null;
    }
}
