/*
 * Wires the designated-player screen to its layout. It finds the status-bar placeholder, the name
 * input, the error and user-info blocks, the message and name labels, the avatar and the commit
 * button under a root view, and assigns each one to the activity. Commit clicks go to onClick
 * through a listener that drops rapid repeat taps. unbind clears every assigned field and the
 * button's listener, and a second call throws.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;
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

public class AccountSaleDesignatedUserActivity_ViewBinding implements Unbinder {
    public AccountSaleDesignatedUserActivity target;

    public View viewCommit;

    @UiThread
    public AccountSaleDesignatedUserActivity_ViewBinding(AccountSaleDesignatedUserActivity target) {
        // With no root view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSaleDesignatedUserActivity_ViewBinding(final AccountSaleDesignatedUserActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvUserNameNoExit = Utils.findRequiredViewAsType(source, R.id.tvUserNameNoExit, "field 'tvUserNameNoExit'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        // The commit button is both a field and a click source, so it is found once as a plain
        // View, cast for the field, and kept here so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        // castView throws, using this description, if the view is not a Button.
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleDesignatedUserActivity target = this.target;
        // Guards against unbinding twice, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.etUserName = null;
        target.llError = null;
        target.llUserInfo = null;
        target.tvMsg = null;
        target.tvUserNameNoExit = null;
        target.tvUserName = null;
        target.ivIcon = null;
        target.btnCommit = null;

        // Clearing the listener drops the button's reference to the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;

    }
}
