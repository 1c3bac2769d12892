/*
 * Wires AuthorizationActivity's view fields and click handlers from a view tree, and undoes that
 * wiring on unbind. The constructor looks up each required view by id and assigns it to the
 * activity field. For three clickable views it also installs debouncing listeners that call login
 * or authorization. Those three views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AuthorizationActivity_ViewBinding implements Unbinder {
    public AuthorizationActivity target;

    public View exchangeView;
    public View btnView;
    public View toLoginView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set or
     * the required lookups fail.
     */
    @UiThread
    public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizationActivity_ViewBinding(final AuthorizationActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // tvExchange is both a bound field and a click source. It is found once as a plain View,
        // cast for the field, and kept for later listener removal.
        View view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'login'");
        target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tvGame, "field 'tvGame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'authorization'");
        target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authorization();
            }
        });
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);
        target.llAuthLogin = Utils.findRequiredViewAsType(source, R.id.llAuthLogin, "field 'llAuthLogin'", LinearLayout.class);
        // tvToLogin has no field on the activity. Only its listener is wired, and it calls the
        // same login method as tvExchange.
        view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'login'");
        toLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    /**
     * A second call throws because target is already null. Fields are cleared and listeners
     * detached so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthorizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivAvatar = null;
        target.tvName = null;
        target.tvExchange = null;
        target.tvGame = null;
        target.tvBtn = null;
        target.tvAgreement = null;
        target.llNoLogin = null;
        target.llAuthLogin = null;

        exchangeView.setOnClickListener(null);
        exchangeView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        toLoginView.setOnClickListener(null);
        toLoginView = null;
    }
}
