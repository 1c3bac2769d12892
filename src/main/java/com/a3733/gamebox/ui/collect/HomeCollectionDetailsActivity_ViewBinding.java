/*
 * Binds the eleven views that HomeCollectionDetailsActivity marks with @BindView. It looks each
 * one up by id under a source view and writes it into the activity's fields; unbind clears them
 * again. The lookups use the required variants, so a missing id or a wrong view type fails during
 * binding rather than later in the activity.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;

public class HomeCollectionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind. Null afterwards marks the bindings as cleared.
     */
    public HomeCollectionDetailsActivity target;

    @UiThread
    public HomeCollectionDetailsActivity_ViewBinding(HomeCollectionDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCollectionDetailsActivity_ViewBinding(HomeCollectionDetailsActivity target, View source) {
        this.target = target;

        // ivClose is a plain View field, so no type is checked here, unlike the lines below.
        target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCollectionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the check above and throws.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.ivClose = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivThumb = null;
        target.tvDescription = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvFocus = null;
        target.recyclerView = null;
    }
}
