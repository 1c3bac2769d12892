/*
 * Connects the sale activity to its layout: each annotated view field is looked up by id in the
 * source view and stored on the target. Four clickable views get debouncing listeners that forward
 * to the activity's single onClick, which dispatches on the view id. The views holding listeners
 * are kept in fields so unbind can detach them. unbind nulls every view field and may run only
 * once; a second call throws.
 */
package com.a3733.gamebox.ui.xiaohao;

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

public class AccountSaleIndexActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
     */
    public AccountSaleIndexActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    public View viewNext;
    public View viewChooseGame;
    public View viewChooseGamePlayFrom;
    public View viewChooseXiaohao;

    @UiThread
    public AccountSaleIndexActivity_ViewBinding(AccountSaleIndexActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSaleIndexActivity_ViewBinding(final AccountSaleIndexActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id; the quoted text names the
        // field in that error.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.llPlatformContainer = Utils.findRequiredViewAsType(source, R.id.llPlatformContainer, "field 'llPlatformContainer'", LinearLayout.class);
        target.tvChooseXiaohao = Utils.findRequiredViewAsType(source, R.id.tvChooseXiaohao, "field 'tvChooseXiaohao'", TextView.class);
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.etRoleName, "field 'etRoleName'", EditText.class);
        target.etGameArea = Utils.findRequiredViewAsType(source, R.id.etGameArea, "field 'etGameArea'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
        // The play-from row is both a field and a click target, so one lookup serves both and
        // castView checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.llChooseGamePlayFrom, "field 'llChooseGamePlayFrom' and method 'onClick'");
        target.llChooseGamePlayFrom = Utils.castView(view, R.id.llChooseGamePlayFrom, "field 'llChooseGamePlayFrom'", LinearLayout.class);
        viewChooseGamePlayFrom = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGamePlatform = Utils.findRequiredViewAsType(source, R.id.tvGamePlatform, "field 'tvGamePlatform'", TextView.class);
        // These three views are click targets only, with no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.llChooseGame, "method 'onClick'");
        viewChooseGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llChooseXiaohao, "method 'onClick'");
        viewChooseXiaohao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
        viewNext = view;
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
        AccountSaleIndexActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.llPlatformContainer = null;
        target.tvChooseXiaohao = null;
        target.etRoleName = null;
        target.etGameArea = null;
        target.etPrice = null;
        target.tvPriceTips = null;
        target.llRecharge = null;
        target.tvPaySum = null;
        target.llChooseGamePlayFrom = null;
        target.tvGamePlatform = null;

        // Removing the listeners drops their references to the target activity.
        viewChooseGamePlayFrom.setOnClickListener(null);
        viewChooseGamePlayFrom = null;
        viewChooseGame.setOnClickListener(null);
        viewChooseGame = null;
        viewChooseXiaohao.setOnClickListener(null);
        viewChooseXiaohao = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
