/*
 * Connects AdBannerHolder to its layout: the constructor finds the required convenientBanner view
 * in the source view and stores it in the holder, and unbind clears that field again.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;

public class AdBannerHolder_ViewBinding implements Unbinder {
    public AdBannerHolder target;

    @UiThread
    public AdBannerHolder_ViewBinding(AdBannerHolder target, View source) {
        this.target = target;

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdBannerHolder target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.convenientBanner = null;
    }
}
