/*
 * Wires the eight views of UpdateAdapter.ViewHolder to their ids in the inflated row, and unbind
 * later drops them. The constructor has to run before unbind, and a second unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class UpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public UpdateAdapter.ViewHolder holder;

    @UiThread
    public UpdateAdapter$ViewHolder_ViewBinding(UpdateAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup fails immediately if the layout lacks the id or the view has another type.
        // That includes the custom DownloadButton, which must be the exact class or a subclass.
        holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        holder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        holder.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
        holder.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        holder.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        holder.btnUninstall = Utils.findRequiredViewAsType(source, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
        holder.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means a repeated unbind reaches the guard and throws instead of
        // nulling the views twice.
        this.holder = null;

        // Every field set in the constructor is nulled here. A view added to the holder needs a
        // matching line in both places.
        holder.ivGameIcon = null;
        holder.tvGameName = null;
        holder.tvInfo1 = null;
        holder.tvInfo2 = null;
        holder.progressBar = null;
        holder.downloadButton = null;
        holder.btnUninstall = null;
        holder.btnMore = null;
    }
}
