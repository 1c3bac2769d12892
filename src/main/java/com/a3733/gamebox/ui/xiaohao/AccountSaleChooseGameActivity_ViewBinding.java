/*
 * Connects the game-picker activity to its layout. It finds the search field and the clear button
 * under a root view, stores the field on the activity, and sends button clicks to onClickDelete
 * through a listener that drops rapid repeat taps. unbind undoes this and may run only once.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleChooseGameActivity_ViewBinding implements Unbinder {
    public AccountSaleChooseGameActivity target;

    public View viewDeleteSearch;

    @UiThread
    public AccountSaleChooseGameActivity_ViewBinding(AccountSaleChooseGameActivity target) {
        // When no root view is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSaleChooseGameActivity_ViewBinding(final AccountSaleChooseGameActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnDeleteSearch, "method 'onClickDelete'");
        viewDeleteSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleChooseGameActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        viewDeleteSearch.setOnClickListener(null);
        viewDeleteSearch = null;

    }
}
