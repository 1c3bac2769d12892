/*
 * Binds the row views of a download-history item to the fields of a
 * DownloadHistoryAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * id inside the given row view and casts it to the field's type. unbind nulls the same eight
 * fields. A second unbind throws, so it may be called at most once per binding.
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

public class DownloadHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null here marks the binding as already cleared.
     */
    public DownloadHistoryAdapter.ViewHolder target;

    @UiThread
    public DownloadHistoryAdapter$ViewHolder_ViewBinding(DownloadHistoryAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent from the row layout or the
        // view has another type, so the layout must contain all eight views.
        target.ivGameIcon = Utils.findRequiredViewAsType(view, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(view, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvInfo1 = Utils.findRequiredViewAsType(view, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(view, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.downloadButton = Utils.findRequiredViewAsType(view, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnUninstall = Utils.findRequiredViewAsType(view, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadHistoryAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields, so a repeated unbind fails at the
        // check above instead of nulling twice.
        this.target = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvInfo1 = null;
        target.tvInfo2 = null;
        target.progressBar = null;
        target.downloadButton = null;
        target.btnUninstall = null;
        target.btnMore = null;
    }
}
