/*
 * Finds the game icon, game name and header container under a root view and assigns them to the
 * xiaohao picker; a required lookup fails if its view is missing. unbind clears the three fields
 * and may run only once.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleChooseXiaohaoActivity_ViewBinding implements Unbinder {
    public AccountSaleChooseXiaohaoActivity target;

    @UiThread
    public AccountSaleChooseXiaohaoActivity_ViewBinding(AccountSaleChooseXiaohaoActivity target) {
        // Without an explicit root view, the search covers the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSaleChooseXiaohaoActivity_ViewBinding(AccountSaleChooseXiaohaoActivity target, View source) {
        this.target = target;

        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.llGameInfo = Utils.findRequiredViewAsType(source, R.id.llGameInfo, "field 'llGameInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleChooseXiaohaoActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.llGameInfo = null;

    }
}
