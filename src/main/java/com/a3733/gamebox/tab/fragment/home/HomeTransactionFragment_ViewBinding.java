/*
 * Binds the four views of HomeTransactionFragment by id and gives the search text and the game
 * chip click listeners that forward to its OnClick method. unbind nulls the fragment's fields,
 * removes both listeners and drops the held views. A missing view, or one of the wrong type, makes
 * the constructor throw.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class HomeTransactionFragment_ViewBinding implements Unbinder {
    public HomeTransactionFragment target;
    /**
     * Both views are kept here so that unbind can remove their listeners after the fragment's own
     * fields have been nulled.
     */
    public View tvSearchView;
    public View llChooseGameView;

    @UiThread
    public HomeTransactionFragment_ViewBinding(final HomeTransactionFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'OnClick'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        this.tvSearchView = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before they reach
        // OnClick, which also runs its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
        target.llChooseGameGreen = Utils.castView(view2, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        this.llChooseGameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeTransactionFragment target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.tvSearch = null;
        target.tvChooseGameGreen = null;
        target.llChooseGameGreen = null;

        // Removing the listeners drops the anonymous classes, which still hold a reference to the
        // fragment through target.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llChooseGameView.setOnClickListener(null);
        llChooseGameView = null;
    }
}
