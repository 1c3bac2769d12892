/*
 * Connects a comment row holder to the five views of its row layout and later releases them. The
 * constructor looks up each view by id inside the given row view and stores it in the matching
 * holder field. Unbind drops those references and the stored holder, so it must follow
 * construction and may run only once.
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

public class NewsZybCommentAdapter$NewsZybHolder_ViewBinding implements Unbinder {
    public NewsZybCommentAdapter.NewsZybHolder target;

    @UiThread
    public NewsZybCommentAdapter$NewsZybHolder_ViewBinding(NewsZybCommentAdapter.NewsZybHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type, so the row layout must contain all five ids.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsZybCommentAdapter.NewsZybHolder target = this.target;
        // Because target is cleared first, a second unbind call throws here instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAvatar = null;
        target.tvUserNickname = null;
        target.tvCreatedAt = null;
        target.tvPraise = null;
        target.tvContent = null;
    }
}
