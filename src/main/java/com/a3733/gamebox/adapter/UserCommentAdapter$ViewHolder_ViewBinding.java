/*
 * Looks up each view of a comment row inside the given source view and stores it in the matching
 * field of a UserCommentAdapter.ViewHolder, and unbind later clears those fields again. The
 * constructor fills the fields and unbind releases them. Unbind may run only once: a second call
 * finds target already null and throws.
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
import com.a3733.gamebox.widget.NineView;

public class UserCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. Unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    public UserCommentAdapter.ViewHolder target;

    @UiThread
    public UserCommentAdapter$ViewHolder_ViewBinding(UserCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tvContentMain, "field 'tvContentMain'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.layoutRes = Utils.findRequiredView(source, R.id.layoutRes, "field 'layoutRes'");
        target.layoutPlayRec = Utils.findRequiredView(source, R.id.layoutPlayRec, "field 'layoutPlayRec'");
        target.layoutGamePlayRec = Utils.findRequiredView(source, R.id.layoutGamePlayRec, "field 'layoutGamePlayRec'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", TextView.class);
        target.tvSubTittle = Utils.findRequiredViewAsType(source, R.id.tvSubTittle, "field 'tvSubTittle'", TextView.class);
        target.ivIconPlayRec = Utils.findRequiredViewAsType(source, R.id.ivIconPlayRec, "field 'ivIconPlayRec'", ImageView.class);
        target.tvTittlePlayRec = Utils.findRequiredViewAsType(source, R.id.tvTittlePlayRec, "field 'tvTittlePlayRec'", TextView.class);
        target.tvSubTittlePlayRec = Utils.findRequiredViewAsType(source, R.id.tvSubTittlePlayRec, "field 'tvSubTittlePlayRec'", TextView.class);
        target.tvCreatedAtPlayRec = Utils.findRequiredViewAsType(source, R.id.tvCreatedAtPlayRec, "field 'tvCreatedAtPlayRec'", TextView.class);
        target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before anything else marks the binding as cleared, so any later call
        // fails at the guard. The local copy keeps the holder reachable for clearing its view
        // fields below.
        UserCommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the holder no longer keeps the row's views reachable.
        target.ivUserAvatar = null;
        target.tvUsername = null;
        target.tvAction = null;
        target.tvCreatedAt = null;
        target.tvContent = null;
        target.tvContentMain = null;
        target.imageView = null;
        target.layoutRes = null;
        target.layoutPlayRec = null;
        target.layoutGamePlayRec = null;
        target.ivIcon = null;
        target.tvTittle = null;
        target.tvSubTittle = null;
        target.ivIconPlayRec = null;
        target.tvTittlePlayRec = null;
        target.tvSubTittlePlayRec = null;
        target.tvCreatedAtPlayRec = null;
        target.nineView = null;
    }
}
