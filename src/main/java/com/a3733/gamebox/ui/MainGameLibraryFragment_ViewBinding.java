package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;

/**
 * Looks up the fragment's views by id and stores them in its fields; each lookup fails if the view
 * is missing from the layout.
 */
public class MainGameLibraryFragment_ViewBinding implements Unbinder {
    public MainGameLibraryFragment target;

    @UiThread
    public MainGameLibraryFragment_ViewBinding(MainGameLibraryFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
        target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
        target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
        target.tvRedMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_redMessagePoint, "field 'tvRedMessagePoint'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    }

    /**
     * Clears the view fields so the fragment holds no views after unbind; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainGameLibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a repeated unbind hits the check above.
        this.target = null;

        target.rootLayout = null;
        target.btnSearch = null;
        target.downloadBadgeView = null;
        target.ivMessageCenter = null;
        target.redMessagePoint = null;
        target.tvRedMessagePoint = null;
        target.ivQrCode = null;
    }
}
