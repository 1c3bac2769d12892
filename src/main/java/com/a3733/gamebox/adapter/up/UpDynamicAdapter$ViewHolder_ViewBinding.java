/*
 * ButterKnife binding for the dynamic-feed row holder. The constructor looks up ten views by id in
 * the inflated row and assigns them to the holder's fields. Each lookup is a required find, so a
 * layout missing any of these ids fails at bind time, with the field name in the message. unbind
 * drops the holder reference and nulls every field it set.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UpDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UpDynamicAdapter.ViewHolder target;

    @UiThread
    public UpDynamicAdapter$ViewHolder_ViewBinding(UpDynamicAdapter.ViewHolder target, View source) {
        super();
        this.target = target;
        // Bound as a plain View, not a typed lookup, because the holder only needs it as a click
        // target.
        target.clCollectLayout = Utils.findRequiredView(source, R.id.clCollectLayout, "field \'clCollectLayout\'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field \'tvContent\'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field \'tvName\'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field \'tvDescribe\'", TextView.class);
        target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tvReplyNum, "field \'tvReplyNum\'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field \'tvLike\'", TextView.class);
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field \'tvIp\'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field \'tvDate\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpDynamicAdapter.ViewHolder target = this.target;
        // Clearing twice throws rather than silently passing, so a double unbind shows up at once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            // The reference is cleared before the fields, so the binding no longer points at the
            // holder even while it releases the views.
            this.target = null;
            target.clCollectLayout = null;
            target.tvTitle = null;
            target.tvContent = null;
            target.ivIcon = null;
            target.tvName = null;
            target.tvDescribe = null;
            target.tvReplyNum = null;
            target.tvLike = null;
            target.tvIp = null;
            target.tvDate = null;
        }
    }
}
