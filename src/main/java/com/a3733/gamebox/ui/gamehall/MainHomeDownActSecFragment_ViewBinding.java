/*
 * Connects the fields of a MainHomeDownActSecFragment to the views of its inflated layout, and
 * later releases them. The constructor looks up each view by id inside the given source view and
 * stores it in the fragment, casting it when the field has a concrete widget type. unbind detaches
 * the fragment and sets the same fields to null. The constructor must run before unbind, and
 * unbind may run only once per binding, on the UI thread.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainHomeDownActSecFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  public MainHomeDownActSecFragment target;

  @UiThread
  public MainHomeDownActSecFragment_ViewBinding(MainHomeDownActSecFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field if source has no
    // view with this id. A layout missing any of these ids therefore fails at bind time instead of
    // leaving a null field. Fields bound this way are plain View and need no cast.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // findRequiredViewAsType also casts to the given class. It fails the same way if the view
    // found is of another type, for example if swipeRefreshLayout were not a SwipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rvHeader, "field 'rvHeader'", RelativeLayout.class);
    // The field is mBanner but the layout id is banner. The quoted string only labels the error
    // message, so renaming the field does not affect the lookup.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.edgeTransparentView = Utils.findRequiredView(source, R.id.edgeTransparentView, "field 'edgeTransparentView'");
    target.ivDownload = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");
    target.item1 = Utils.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item3, "field 'item3'");
    // This RecyclerView and rvInvite are only located here. Adapters and layout managers are set
    // up elsewhere.
    target.rvCouponEachDay = Utils.findRequiredViewAsType(source, R.id.rvCouponEachDay, "field 'rvCouponEachDay'", RecyclerView.class);
    target.btnCj = Utils.findRequiredViewAsType(source, R.id.btnCj, "field 'btnCj'", Button.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tvTaskNum, "field 'tvTaskNum'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btnGet, "field 'btnGet'", Button.class);
    target.ivGiftExpand = Utils.findRequiredViewAsType(source, R.id.ivGiftExpand, "field 'ivGiftExpand'", ImageView.class);
    target.btnGetExpand = Utils.findRequiredViewAsType(source, R.id.btnGetExpand, "field 'btnGetExpand'", Button.class);
    target.tvTaskTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTip, "field 'tvTaskTip'", TextView.class);
    target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rvInvite, "field 'rvInvite'", RecyclerView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnInvite, "field 'btnInvite'", Button.class);
    target.tvInviteTip = Utils.findRequiredViewAsType(source, R.id.tvInviteTip, "field 'tvInviteTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeDownActSecFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the fragment even while it
    // is clearing them.
    this.target = null;

    // Each field gets null so the fragment stops holding the old view tree after its view is gone.
    // The fields stay null until a new binding is constructed.
    target.rootLayout = null;
    target.swipeRefreshLayout = null;
    target.scrollview = null;
    target.rvHeader = null;
    target.mBanner = null;
    target.edgeTransparentView = null;
    target.ivDownload = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.rvCouponEachDay = null;
    target.btnCj = null;
    target.tvTaskNum = null;
    target.tvTaskTitle = null;
    target.ivGift = null;
    target.btnGet = null;
    target.ivGiftExpand = null;
    target.btnGetExpand = null;
    target.tvTaskTip = null;
    target.rvInvite = null;
    target.btnInvite = null;
    target.tvInviteTip = null;
  }
}
