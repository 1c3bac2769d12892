/*
 * Generated view binding for the activity_hmy_menu layout. inflate builds the view tree and hands
 * it to bind, which looks up six required child views in a fixed order and fails with the resource
 * name of the first one that is absent. The found views and the root are then kept in final fields
 * of one holder. The root LinearLayout is exposed twice, as rootView and as content.
 */
package com.a3733.lb_hmycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.a3733.lb_hmycloud.R;
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public final class ActivityHmyMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * Same object as rootView; bind takes it from the root itself instead of searching for it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final MyHmyCardView miniWindow;

  @NonNull
  public final MyHmyCardView outGame;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final FrameLayout settingLayout;

  public ActivityHmyMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull LinearLayout content, @NonNull LinearLayout menuLayout,
      @NonNull MyHmyCardView miniWindow, @NonNull MyHmyCardView outGame,
      @NonNull RecyclerView rvTab, @NonNull FrameLayout settingLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.content = content;
    this.menuLayout = menuLayout;
    this.miniWindow = miniWindow;
    this.outGame = outGame;
    this.rvTab = rvTab;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; addView does it afterwards, so when
    // attachToParent is true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hmy_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmyMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the view
    // that was not found; later lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root itself serves as content;
      // this cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.miniWindow;
      MyHmyCardView miniWindow = ViewBindings.findChildViewById(rootView, id);
      if (miniWindow == null) {
        break missingId;
      }

      id = R.id.outGame;
      MyHmyCardView outGame = ViewBindings.findChildViewById(rootView, id);
      if (outGame == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      FrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      return new ActivityHmyMenuBinding((LinearLayout) rootView, adView, content, menuLayout,
          miniWindow, outGame, rvTab, settingLayout);
    }
    // Reached only through a break; for example, if adView exists but menuLayout is absent, id
    // still holds R.id.menuLayout here, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
