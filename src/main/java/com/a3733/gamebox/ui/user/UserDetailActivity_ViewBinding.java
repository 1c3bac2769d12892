/*
 * Connects UserDetailActivity's annotated view fields and its click handler to the inflated
 * layout. The one-argument constructor uses the activity's window decor view as the search root
 * and delegates to the two-argument one. That constructor finds three display views and four
 * buttons, stores the views in the activity's fields, and gives each button a
 * DebouncingOnClickListener that calls target.onClick(v). The buttons are also kept in fields of
 * their own so that unbind can later remove their listeners. unbind clears all of these references
 * and may be called only once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
    private UserDetailActivity target;

    private View btnFollowers;
    private View btnFollowing;
    private View btnUserComments;
    private View btnUserCollections;

    @UiThread
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        // The decor view contains the whole content layout, so every id below is looked up from
        // the window root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type, and the
        // description string names the field in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        // Each button's view is kept in a field only so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.btnFollowers, "method 'onClick'");
        btnFollowers = view;
        // All four buttons forward to the same onClick(View), which tells them apart by v.getId().
        // The debouncing listener and the activity's own fast-click check both filter repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFollowing, "method 'onClick'");
        btnFollowing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUserComments, "method 'onClick'");
        btnUserComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnUserCollections, "method 'onClick'");
        btnUserCollections = view;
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
        UserDetailActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views from the activity.
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvPoint = null;

        // Removing each listener drops the reference that its anonymous class holds to target, and
        // then the stored button is released.
        btnFollowers.setOnClickListener(null);
        btnFollowers = null;
        btnFollowing.setOnClickListener(null);
        btnFollowing = null;
        btnUserComments.setOnClickListener(null);
        btnUserComments = null;
        btnUserCollections.setOnClickListener(null);
        btnUserCollections = null;
    }
}
