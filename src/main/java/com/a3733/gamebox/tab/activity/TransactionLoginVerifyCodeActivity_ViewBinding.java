/*
 * Connects TransactionLoginVerifyCodeActivity's fields to the views in its layout. The constructor
 * looks up each id in the source view, casts it and stores it in the matching activity field. For
 * the delete, login and country-area views it also installs debouncing click listeners that
 * forward to target.onClick, and it keeps its own references to those three views. unbind nulls
 * every activity field, detaches those listeners and clears target, so it can succeed only once.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class TransactionLoginVerifyCodeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind reads it to detect a second call.
     */
    public TransactionLoginVerifyCodeActivity target;

    /**
     * Raw references to the clickable views are kept so unbind can still remove their listeners
     * after the activity's fields are nulled.
     */
    public View btnDeletePhone;
    public View btnLogin;
    public View llCountryArea;

    @UiThread
    public TransactionLoginVerifyCodeActivity_ViewBinding(TransactionLoginVerifyCodeActivity target) {
        // Without an explicit root, lookup uses the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionLoginVerifyCodeActivity_ViewBinding(final TransactionLoginVerifyCodeActivity target, View source) {
        this.target = target;

        // The findRequired helpers throw if an id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        // Each clickable view is fetched once, cast into the activity field, stored locally and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.btnDeletePhone, "field 'btnDeletePhone' and method 'onClick'");
        target.btnDeletePhone = Utils.castView(view, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class);
        btnDeletePhone = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCountryArea, "field 'llCountryArea' and method 'onClick'");
        target.llCountryArea = Utils.castView(view, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
        llCountryArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
        target.btnTPLoginQQ = Utils.findRequiredViewAsType(source, R.id.btnTPLoginQQ, "field 'btnTPLoginQQ'", ImageView.class);
        target.btnTPLoginWechat = Utils.findRequiredViewAsType(source, R.id.btnTPLoginWechat, "field 'btnTPLoginWechat'", ImageView.class);
        target.btnTPLoginSina = Utils.findRequiredViewAsType(source, R.id.btnTPLoginSina, "field 'btnTPLoginSina'", ImageView.class);
        target.layoutTPLogin = Utils.findRequiredViewAsType(source, R.id.layoutTPLogin, "field 'layoutTPLogin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionLoginVerifyCodeActivity target = this.target;
        // A second unbind throws instead of silently repeating the work.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.btnDeletePhone = null;
        target.etSecurityCode = null;
        target.btnGetCode = null;
        target.btnLogin = null;
        target.tvCountryCode = null;
        target.llCountryArea = null;
        target.cbCheck = null;
        target.btnTPLoginQQ = null;
        target.btnTPLoginWechat = null;
        target.btnTPLoginSina = null;
        target.layoutTPLogin = null;

        // Removing the listeners drops their references to the activity held through target.
        btnDeletePhone.setOnClickListener(null);
        btnDeletePhone = null;
        btnLogin.setOnClickListener(null);
        btnLogin = null;
        llCountryArea.setOnClickListener(null);
        llCountryArea = null;
    }
}
