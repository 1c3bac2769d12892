/*
 * Binds the submit screen's six InputLayout fields, three TextView buttons and a tips TextView
 * into the activity, and sends clicks on the three buttons to the activity's OnClick. The
 * constructor finds each required view by id under the source view, casts it and assigns it to the
 * activity field. The three clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind nulls every field it set and may run only once per binding.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.InputLayout;

public class ZhuanyouSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as cleared, which is how a
     * second unbind call is detected.
     */
    public ZhuanyouSubmitActivity target;

    /**
     * Uncast views kept only so unbind can remove their click listeners; the activity fields hold
     * the TextView-cast versions.
     */
    public View btnGetQQView;
    public View btnHelpView;
    public View tvSubmitView;

    @UiThread
    public ZhuanyouSubmitActivity_ViewBinding(ZhuanyouSubmitActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanyouSubmitActivity_ViewBinding(final ZhuanyouSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is of another type; the
        // quoted text names the field in that error.
        target.inputAccount = Utils.findRequiredViewAsType(source, R.id.inputAccount, "field 'inputAccount'", InputLayout.class);
        target.inputGame = Utils.findRequiredViewAsType(source, R.id.inputGame, "field 'inputGame'", InputLayout.class);
        target.inputServer = Utils.findRequiredViewAsType(source, R.id.inputServer, "field 'inputServer'", InputLayout.class);
        target.inputRoleName = Utils.findRequiredViewAsType(source, R.id.inputRoleName, "field 'inputRoleName'", InputLayout.class);
        target.inputRoleId = Utils.findRequiredViewAsType(source, R.id.inputRoleId, "field 'inputRoleId'", InputLayout.class);
        target.inputQQ = Utils.findRequiredViewAsType(source, R.id.inputQQ, "field 'inputQQ'", InputLayout.class);
        // Looked up once as a plain View so the same instance both gets the listener and is cast
        // for the field; the description names the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.btnGetQQ, "field 'btnGetQQ' and method 'OnClick'");
        target.btnGetQQ = Utils.castView(view, R.id.btnGetQQ, "field 'btnGetQQ'", TextView.class);
        btnGetQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons call the same OnClick, so the activity has to tell them apart
                // by the clicked view's id.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'OnClick'");
        target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", TextView.class);
        btnHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'OnClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanyouSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        target.inputAccount = null;
        target.inputGame = null;
        target.inputServer = null;
        target.inputRoleName = null;
        target.inputRoleId = null;
        target.inputQQ = null;
        target.btnGetQQ = null;
        target.btnHelp = null;
        target.tvTips = null;
        target.tvSubmit = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // stop referring to the activity.
        btnGetQQView.setOnClickListener(null);
        btnGetQQView = null;
        btnHelpView.setOnClickListener(null);
        btnHelpView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
