/*
 * Butter Knife binding for StrategySearchActivity: it stores rootView, etSearch and tvCancel in
 * the activity's fields and links the cancel and delete buttons to onClick and onClickDelete. The
 * clicked views are kept in this object so that unbind can remove their listeners as well as clear
 * the fields.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class StrategySearchActivity_ViewBinding implements Unbinder {
    public StrategySearchActivity activity;
    public View tvCancelView;
    /**
     * Kept only so unbind can remove the listener; the activity has no field for the delete
     * button.
     */
    public View deleteView;

    @UiThread
    public StrategySearchActivity_ViewBinding(StrategySearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StrategySearchActivity_ViewBinding(StrategySearchActivity activity, View source) {
        this.activity = activity;

        activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        // The same view is both the tvCancel field and the onClick target, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        activity.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        this.tvCancelView = view;
        // Butter Knife's debouncing listener ignores further clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeleteSearch, "method 'onClickDelete'");
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickDelete(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StrategySearchActivity target = this.activity;
        // A second unbind throws, since the first one cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.rootView = null;
        target.etSearch = null;
        target.tvCancel = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
