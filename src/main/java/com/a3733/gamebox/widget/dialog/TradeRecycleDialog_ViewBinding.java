/*
 * Assigns TradeRecycleDialog's @BindView fields by looking up views by id under a source view, and
 * clears them again in unbind. ButterKnife.bind in the dialog uses the inflated content view as
 * the source, and the one-argument constructor searches the window's decor view instead. Each
 * lookup is required, so a layout that lacks any of these ids throws while this object is being
 * built.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class TradeRecycleDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog. unbind sets it to null, which also marks the binding as released.
     */
    public TradeRecycleDialog target;

    @UiThread
    public TradeRecycleDialog_ViewBinding(TradeRecycleDialog target) {
        // The decor view contains the content view, so the same ids are found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRecycleDialog_ViewBinding(TradeRecycleDialog target, View source) {
        this.target = target;

        // Each lookup also checks the view against the given class. The quoted field name is used
        // only in the error message.
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
        target.edtServer = Utils.findRequiredViewAsType(source, R.id.edtServer, "field 'edtServer'", EditText.class);
        target.edtRoleName = Utils.findRequiredViewAsType(source, R.id.edtRoleName, "field 'edtRoleName'", EditText.class);
        target.tvRecyclePrice = Utils.findRequiredViewAsType(source, R.id.tvRecyclePrice, "field 'tvRecyclePrice'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
        target.edtSecret = Utils.findRequiredViewAsType(source, R.id.edtSecret, "field 'edtSecret'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
        // layoutArea is a plain View, so only its presence is checked and no type check is made.
        target.layoutArea = Utils.findRequiredView(source, R.id.layoutArea, "field 'layoutArea'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRecycleDialog target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views. Any later use of them in
        // the dialog throws NullPointerException.
        target.ivGameIcon = null;
        target.tvXiaoHao = null;
        target.edtServer = null;
        target.edtRoleName = null;
        target.tvRecyclePrice = null;
        target.tvCancel = null;
        target.ivClose = null;
        target.tvSure = null;
        target.tvGameName = null;
        target.tvText2 = null;
        target.tvText3 = null;
        target.etSecurityCode = null;
        target.edtSecret = null;
        target.btnGetCode = null;
        target.layoutArea = null;
    }
}
