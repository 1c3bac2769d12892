/*
 * Connects the view fields of ResetPasswordActivity to views in its layout, and sends clicks on
 * the get-code, clear, country and OK views to its onClick method. The constructor must run before
 * the activity reads those fields. unbind() clears the fields and the listeners, and it may be
 * called only once.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null and uses it to detect a second call.
     */
    public ResetPasswordActivity target;

    /**
     * The four click views are kept here only so unbind() can remove their listeners.
     */
    public View viewBtnGetCode;
    public View viewBtnDeletePhone;
    public View viewLlCountryArea;
    public View viewBtnOk;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a
        // different type; the quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
        // btnGetCode is both a field and a click source, so it is found once, cast for the field,
        // and kept for clearing its listener later.
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
        viewBtnGetCode = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives in the same frame
        // before passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnDeletePhone, "field 'btnDeletePhone' and method 'onClick'");
        target.btnDeletePhone = Utils.castView(view, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class);
        viewBtnDeletePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCountryArea, "field 'llCountryArea' and method 'onClick'");
        target.llCountryArea = Utils.castView(view, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
        viewLlCountryArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnOk has no field in the activity; it only gets the click listener.
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Clearing target first means a second unbind() hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSecurityCode = null;
        target.btnGetCode = null;
        target.etPassword = null;
        target.btnDeletePhone = null;
        target.tvCountryCode = null;
        target.llCountryArea = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        viewBtnGetCode.setOnClickListener(null);
        viewBtnGetCode = null;
        viewBtnDeletePhone.setOnClickListener(null);
        viewBtnDeletePhone = null;
        viewLlCountryArea.setOnClickListener(null);
        viewLlCountryArea = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
