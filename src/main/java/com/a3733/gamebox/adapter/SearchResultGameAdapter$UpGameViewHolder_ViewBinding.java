/*
 * Connects the up-game row holder to its layout. The constructor looks up nine views in the row by
 * id and stores each one, cast to its widget type, in the matching holder field. unbind() later
 * sets those fields to null. The binding keeps the holder in target and clears it first, so a
 * second unbind() finds it null and throws instead of clearing twice.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;

public class SearchResultGameAdapter$UpGameViewHolder_ViewBinding implements Unbinder {
    public SearchResultGameAdapter.UpGameViewHolder target;

    @UiThread
    public SearchResultGameAdapter$UpGameViewHolder_ViewBinding(SearchResultGameAdapter.UpGameViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, naming the quoted field in its message. A row layout missing any of
        // these nine ids therefore fails while the holder is being built, not later during bind.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUpName = Utils.findRequiredViewAsType(source, R.id.tvUpName, "field 'tvUpName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.btnTry = Utils.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", TextView.class);
        target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", ListHorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultGameAdapter.UpGameViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one list must be
        // added to the other too.
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.layoutTag = null;
        target.tvSize = null;
        target.ivAvatar = null;
        target.tvUpName = null;
        target.tvInfo = null;
        target.btnTry = null;
        target.scrollViewTag = null;
    }
}
