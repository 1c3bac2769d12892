/*
 * Wires a list row's holder to its ten views, including the app's own scroll, download and
 * remind-me widgets. The constructor looks each one up in the inflated row by id, checks it
 * against the field's type and stores it, and unbind later sets every one of those fields back to
 * null. Construction belongs on the UI thread, and each binding can be unbound only once.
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
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.RemindMeButton;

public class ServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; kept so unbind reaches the same object, and nulled by unbind to
     * mark the binding cleared.
     */
    public ServerListAdapter.ViewHolder target;

    @UiThread
    public ServerListAdapter$ViewHolder_ViewBinding(ServerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when a required view is
        // missing from the row or has another type.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
        target.hsvCenter = Utils.findRequiredViewAsType(source, R.id.hsvCenter, "field 'hsvCenter'", ListHorizontalScrollView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerListAdapter.ViewHolder target = this.target;
        // Checked before clearing, so a repeated unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvInfo1 = null;
        target.hsvCenter = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvInfo2 = null;
        target.downloadButton = null;
        target.btnRemindMe = null;
        target.tvDiscount = null;
    }
}
