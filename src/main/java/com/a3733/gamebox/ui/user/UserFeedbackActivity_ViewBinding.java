/*
 * Connects UserFeedbackActivity's seven annotated view fields and its submit handler to the
 * inflated layout. The one-argument constructor searches from the activity's window decor view.
 * The two-argument one looks up each required view, stores it in the activity, and gives btnOk a
 * debouncing listener that calls target.onClick(). unbind then clears every field and the button's
 * listener, and may be called only once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
    private UserFeedbackActivity target;

    private View btnOk;

    @UiThread
    public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
        // The decor view contains the whole content layout, so every id is searched for from the
        // window root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvPhoneModel = Utils.findRequiredViewAsType(source, R.id.tvPhoneModel, "field 'tvPhoneModel'", TextView.class);
        target.rvReportCate = Utils.findRequiredViewAsType(source, R.id.rvReportCate, "field 'rvReportCate'", RecyclerView.class);
        target.etProblemDesc = Utils.findRequiredViewAsType(source, R.id.etProblemDesc, "field 'etProblemDesc'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        // content is declared as a plain View, so it is fetched without a type check, while the
        // other views are cast to their declared types.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
        btnOk = view;
        // btnOk's listener calls the no-argument onClick, which reads the selected category and
        // the two text fields itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFeedbackActivity target = this.target;
        // The first call sets target to null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGameName = null;
        target.tvPhoneModel = null;
        target.rvReportCate = null;
        target.etProblemDesc = null;
        target.etContact = null;
        // After unbind emptyLayout is null, which the activity's failure callback guards against.
        target.emptyLayout = null;
        target.content = null;

        // Removing the listener drops its reference to target before the button itself is
        // released.
        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
