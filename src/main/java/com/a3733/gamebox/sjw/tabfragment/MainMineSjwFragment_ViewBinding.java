/*
 * Connects MainMineSjwFragment's fields to views in its layout and fills one colour value from
 * resources. The constructor looks up each view by ID in source and assigns it to the fragment,
 * and unbind nulls the same fields in the same order. No click listeners are set here, so unbind
 * has no extra view references to release.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DynamicItems;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;

public class MainMineSjwFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared on the first unbind; a null value means the bindings are
     * already released.
     */
    public MainMineSjwFragment target;

    /**
     * Must run on the UI thread, as the annotation states. A missing ID or wrong view type makes a
     * lookup throw before later fields are assigned, so a failure leaves the earlier fields set.
     */
    @UiThread
    public MainMineSjwFragment_ViewBinding(MainMineSjwFragment target, View source) {
        this.target = target;

        // A typed lookup checks the view's class and casts it; the quoted text names the field in
        // any error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", ViewGroup.class);
        target.tvSvipMark = Utils.findRequiredViewAsType(source, R.id.tvSvipMark, "field 'tvSvipMark'", TextView.class);
        // The settings rows from itemMessage through itemSettings are all SettingItem views, so
        // each row is bound with the same typed lookup.
        target.itemMessage = Utils.findRequiredViewAsType(source, R.id.itemMessage, "field 'itemMessage'", SettingItem.class);
        target.itemService = Utils.findRequiredViewAsType(source, R.id.itemService, "field 'itemService'", SettingItem.class);
        target.itemMyGame = Utils.findRequiredViewAsType(source, R.id.itemMyGame, "field 'itemMyGame'", SettingItem.class);
        target.itemMyGift = Utils.findRequiredViewAsType(source, R.id.itemMyGift, "field 'itemMyGift'", SettingItem.class);
        target.itemInviteFriends = Utils.findRequiredViewAsType(source, R.id.itemInviteFriends, "field 'itemInviteFriends'", SettingItem.class);
        target.itemAppManager = Utils.findRequiredViewAsType(source, R.id.itemAppManager, "field 'itemAppManager'", SettingItem.class);
        target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
        target.itemCheckUpdate = Utils.findRequiredViewAsType(source, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
        target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.itemFeedback, "field 'itemFeedback'", SettingItem.class);
        target.itemSettings = Utils.findRequiredViewAsType(source, R.id.itemSettings, "field 'itemSettings'", SettingItem.class);
        // These three custom widgets are checked against their own classes, so a layout that swaps
        // one for a different view type fails at bind time.
        target.dynamicItems = Utils.findRequiredViewAsType(source, R.id.dynamicItems, "field 'dynamicItems'", DynamicItems.class);
        target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
        target.tvCouponSum = Utils.findRequiredViewAsType(source, R.id.tvCouponSum, "field 'tvCouponSum'", TextView.class);
        target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
        target.btnClockIn = Utils.findRequiredViewAsType(source, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
        // These six fields use the untyped lookup, so they only need to exist in the layout and
        // stay plain View references.
        target.layoutGold = Utils.findRequiredView(source, R.id.layoutGold, "field 'layoutGold'");
        target.layoutCoupon = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon'");
        target.redPoint = Utils.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
        target.layoutPay = Utils.findRequiredView(source, R.id.layoutPay, "field 'layoutPay'");
        target.layoutPtb = Utils.findRequiredView(source, R.id.layoutPtb, "field 'layoutPtb'");
        target.btnPtbCharge = Utils.findRequiredView(source, R.id.btnPtbCharge, "field 'btnPtbCharge'");
        // btnDebug uses a typed TextView lookup, unlike the untyped block above.
        target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);

        // The colour is resolved once from the source view's context and stored as an int. It
        // stays available after unbind, which leaves it untouched.
        target.red_normal = ContextCompat.getColor(source.getContext(), R.color.red_normal);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields means a repeated call throws IllegalStateException
        // instead of nulling the fields twice.
        MainMineSjwFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field set in the constructor is nulled here, so the fragment holds no views
        // from the destroyed layout.
        target.refreshLayout = null;
        target.ivAvatar = null;
        target.ivQrCode = null;
        target.tvNickname = null;
        target.layoutTop = null;
        target.tvSvipMark = null;
        target.itemMessage = null;
        target.itemService = null;
        target.itemMyGame = null;
        target.itemMyGift = null;
        target.itemInviteFriends = null;
        target.itemAppManager = null;
        target.itemClearCache = null;
        target.itemCheckUpdate = null;
        target.itemFeedback = null;
        target.itemSettings = null;
        target.dynamicItems = null;
        target.expIcon = null;
        target.richIcon = null;
        target.tvGoldNum = null;
        target.tvCouponSum = null;
        target.tvPtbNum = null;
        target.btnClockIn = null;
        target.layoutGold = null;
        target.layoutCoupon = null;
        target.redPoint = null;
        target.layoutPay = null;
        target.layoutPtb = null;
        target.btnPtbCharge = null;
        target.btnDebug = null;
    }
}
