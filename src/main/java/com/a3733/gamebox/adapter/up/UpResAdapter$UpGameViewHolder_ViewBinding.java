/*
 * Binds the views of an UpResAdapter.UpGameViewHolder. The constructor finds each view by resource
 * id inside the row view and stores it in the matching field of the holder. unbind sets those
 * fields back to null. The bindings can be cleared only once, because unbind checks the stored
 * target before doing anything.
 */
package com.a3733.gamebox.adapter.up;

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

public class UpResAdapter$UpGameViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled. It is set to null by unbind, and that null is how
     * a second unbind call is detected.
     */
    public UpResAdapter.UpGameViewHolder target;

    @UiThread
    public UpResAdapter$UpGameViewHolder_ViewBinding(UpResAdapter.UpGameViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the source view or if the view is
        // not of the requested class. The quoted text names the field in that error message.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUpName = Utils.findRequiredViewAsType(source, R.id.tvUpName, "field 'tvUpName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.btnTry = Utils.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", TextView.class);
        // Here the tag strip is bound as ListHorizontalScrollView, while the other holder in this
        // adapter binds the same id as a plain HorizontalScrollView.
        target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", ListHorizontalScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UpResAdapter.UpGameViewHolder target = this.target;
        // A second call throws instead of quietly repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding keeps no reference
        // to the holder afterwards.
        this.target = null;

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
