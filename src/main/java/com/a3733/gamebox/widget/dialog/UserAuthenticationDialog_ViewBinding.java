/*
 * Extends the base dialog binding. The superclass constructor binds BaseDialog's views first, then
 * the camera and gallery rows are looked up. unbind reverses this order, clearing these two fields
 * before delegating to the base unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UserAuthenticationDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UserAuthenticationDialog target;

    @UiThread
    public UserAuthenticationDialog_ViewBinding(UserAuthenticationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAuthenticationDialog_ViewBinding(UserAuthenticationDialog target, View source) {
        super(target, source);

        this.target = target;

        target.llCamera = Utils.findRequiredViewAsType(source, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
        target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserAuthenticationDialog target = this.target;
        // A repeat unbind throws here, before the base class's own check is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCamera = null;
        target.llGallery = null;

        // The base bindings are released last, after this class's own fields are cleared.
        super.unbind();
    }
}
