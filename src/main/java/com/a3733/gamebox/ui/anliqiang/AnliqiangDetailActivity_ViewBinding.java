/*
 * Connects the activity's @BindView fields to views in a layout and clears them again. The
 * constructor looks up each id under the given root view, stores the found view in the matching
 * field, and keeps the activity in target. unbind nulls those same fields, so the binding can be
 * released only once; a second call throws.
 */
package com.a3733.gamebox.ui.anliqiang;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AnliqiangDetailActivity_ViewBinding implements Unbinder {

    public AnliqiangDetailActivity target;

    @UiThread
    public AnliqiangDetailActivity_ViewBinding(AnliqiangDetailActivity activity) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AnliqiangDetailActivity_ViewBinding(AnliqiangDetailActivity activity, View source) {
        target = activity;

        // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
        // another type, so the layout must contain all fourteen views.
        activity.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'",
                ScrollView.class);

        activity.ivBack = Utils.findRequiredViewAsType(source,
                R.id.ivBack, "field 'ivBack'", ImageView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.rlTitle = Utils.findRequiredViewAsType(source,
                R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        activity.ivTopPic = Utils.findRequiredViewAsType(source,
                R.id.ivTopPic, "field 'ivTopPic'", ImageView.class);
        activity.ivGameIcon = Utils.findRequiredViewAsType(source,
                R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        activity.tvGameName = Utils.findRequiredViewAsType(source,
                R.id.tvGameName, "field 'tvGameName'", TextView.class);
        activity.tvGameInfo = Utils.findRequiredViewAsType(source,
                R.id.tvGameInfo, "field 'tvGameInfo'", TextView.class);
        activity.tvToPlay = Utils.findRequiredViewAsType(source,
                R.id.tvToPlay, "field 'tvToPlay'", TextView.class);
        activity.tvContent = Utils.findRequiredViewAsType(source,
                R.id.tvContent, "field 'tvContent'", TextView.class);
        activity.ivGameIconBottom = Utils.findRequiredViewAsType(source,
                R.id.ivGameIconBottom, "field 'ivGameIconBottom'", ImageView.class);
        activity.tvGameNameBottom = Utils.findRequiredViewAsType(source,
                R.id.tvGameNameBottom, "field 'tvGameNameBottom'", TextView.class);
        activity.tvBtnBottom = Utils.findRequiredViewAsType(source,
                R.id.tvBtnBottom, "field 'tvBtnBottom'", TextView.class);
        activity.tvUpInfo = Utils.findRequiredViewAsType(source,
                R.id.tvUpInfo, "field 'tvUpInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnliqiangDetailActivity activity = target;
        // A null target means unbind has already run.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the binding keeps no reference to the activity afterward.
        target = null;

        // Each field assigned in the constructor is nulled here; a new @BindView field needs a
        // line in both places.
        activity.svContent = null;
        activity.ivBack = null;
        activity.tvTitle = null;
        activity.rlTitle = null;
        activity.ivTopPic = null;
        activity.ivGameIcon = null;
        activity.tvGameName = null;
        activity.tvGameInfo = null;
        activity.tvToPlay = null;
        activity.tvContent = null;
        activity.ivGameIconBottom = null;
        activity.tvGameNameBottom = null;
        activity.tvBtnBottom = null;
        activity.tvUpInfo = null;
    }
}
