/*
 * Fills the fifteen view fields of the regular subscribe row holder from its inflated layout and
 * clears them on unbind. The constructor resolves every id inside the item view passed as source,
 * so the layout must contain all of them. Unbind drops the target first, which makes a second call
 * fail, and then nulls each field so the holder stops holding the row's views.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class GameSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameSubscribeAdapter.ViewHolder target;

    @UiThread
    public GameSubscribeAdapter$ViewHolder_ViewBinding(GameSubscribeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.tvSubscribeState = Utils.findRequiredViewAsType(source, R.id.tvSubscribeState, "field 'tvSubscribeState'", TextView.class);
        // layoutItem is looked up as a plain View, so any view class is accepted. The typed
        // lookups around it throw an exception naming the field if the view found has another
        // class.
        target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.ivTuijian = Utils.findRequiredViewAsType(source, R.id.ivTuijian, "field 'ivTuijian'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        // btSubscribe must be a DownloadButton in the layout, because the holder calls its init
        // with the current bean on every bind.
        target.btSubscribe = Utils.findRequiredViewAsType(source, R.id.btSubscribe, "field 'btSubscribe'", DownloadButton.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameSubscribeAdapter.ViewHolder target = this.target;
        // The target is read and cleared before the fields are nulled, so a repeated call is
        // stopped here and never touches the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.tvSubscribeState = null;
        target.layoutItem = null;
        target.ivGameIcon = null;
        target.ivTuijian = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivIconTag = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvExtra = null;
        target.tvBriefContent = null;
        target.btSubscribe = null;
        target.rvImages = null;
        target.tvDiscount = null;
    }
}
