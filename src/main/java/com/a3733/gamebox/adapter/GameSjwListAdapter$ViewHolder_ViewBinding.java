/*
 * Connects a GameSjwListAdapter.ViewHolder to the widgets in its item layout by looking up each id
 * under the given root view and storing the result in the holder's matching field. unbind sets
 * those fields back to null. The constructor must run before the holder's onBind reads any field.
 * unbind may run only once per binding, because a second call finds target already null and
 * throws.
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

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.IndexTagView;

public class GameSjwListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. unbind sets it to null, which marks this binding as
     * cleared.
     */
    public GameSjwListAdapter.ViewHolder target;

    @UiThread
    public GameSjwListAdapter$ViewHolder_ViewBinding(GameSjwListAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing under view or has the wrong type, and
        // the quoted field name goes into the error message.
        target.tvHeaderTag = Utils.findRequiredViewAsType(view, R.id.tvHeaderTag, "field 'tvHeaderTag'",
                IndexTagView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(view, R.id.tvHeaderTitle, "field 'tvHeaderTitle'",
                TextView.class);
        // layoutHeader and layoutItem are stored as plain View, so no type check happens for them.
        target.layoutHeader = Utils.findRequiredView(view, R.id.layoutHeader, "field 'layoutHeader'");
        target.ivGameIcon = Utils.findRequiredViewAsType(view, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivIconTag = Utils.findRequiredViewAsType(view, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
        target.layoutTag = Utils.findRequiredViewAsType(view, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(view, R.id.tvBriefContent, "field 'tvBriefContent'",
                TextView.class);
        target.layoutItem = Utils.findRequiredView(view, R.id.layoutItem, "field 'layoutItem'");
        target.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(view, R.id.ivTag, "field 'ivTag'", ImageView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(view, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameSjwListAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since target is the only record of whether the fields
        // are still bound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any repeat call hits the check above.
        this.target = null;
        target.tvHeaderTag = null;
        target.tvHeaderTitle = null;
        target.layoutHeader = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.ivIconTag = null;
        target.layoutTag = null;
        target.tvBriefContent = null;
        target.layoutItem = null;
        target.btnMore = null;
        target.ivTag = null;
        target.tvDiscount = null;
    }
}
