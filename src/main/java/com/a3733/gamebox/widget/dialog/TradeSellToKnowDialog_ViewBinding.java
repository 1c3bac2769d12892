/*
 * Assigns TradeSellToKnowDialog's six bound views (checkbox, two buttons, code field, code button
 * and notice text) by id under a source view, and nulls them in unbind. The one-argument
 * constructor searches the window's decor view. A missing id or a view of the wrong type throws
 * during construction.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class TradeSellToKnowDialog_ViewBinding implements Unbinder {
    public TradeSellToKnowDialog target;

    @UiThread
    public TradeSellToKnowDialog_ViewBinding(TradeSellToKnowDialog target) {
        // The decor view contains the inflated content, so the ids resolve from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeSellToKnowDialog_ViewBinding(TradeSellToKnowDialog target, View source) {
        this.target = target;

        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tvExit, "field 'tvExit'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
        target.tvPtbDes = Utils.findRequiredViewAsType(source, R.id.tvPtbDes, "field 'tvPtbDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeSellToKnowDialog target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog's view fields are null, and its handlers would throw if they ran.
        target.cbCheck = null;
        target.tvExit = null;
        target.tvSure = null;
        target.etSecurityCode = null;
        target.btnGetCode = null;
        target.tvPtbDes = null;
    }
}
