/*
 * ButterKnife binding for ChannelAdDialog. It looks up the ad image and close views by id in a
 * source view, stores them in the dialog's fields, and unbind clears them.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ChannelAdDialog_ViewBinding implements Unbinder {

    public ChannelAdDialog target;

    @UiThread
    public ChannelAdDialog_ViewBinding(ChannelAdDialog target) {
        // The source defaults to the dialog's decor view, so content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelAdDialog_ViewBinding(ChannelAdDialog target, View source) {
        this.target = target;

        target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", ImageView.class);
        target.ivAdClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'ivAdClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelAdDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdImage = null;
        target.ivAdClose = null;

    }
}
