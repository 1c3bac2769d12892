/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and later
 * clears them again. The constructor looks up the sixteen ids declared with @BindView in the
 * fragment and writes each result straight into the matching field. unbind sets all sixteen fields
 * back to null, so fragment code that runs afterwards must not touch those views.
 */
package com.a3733.gamebox.tab.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.SettingItem;

public class TransactionMineTabFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; null means unbind has already run.
     */
    public TransactionMineTabFragment target;

    @UiThread
    public TransactionMineTabFragment_ViewBinding(TransactionMineTabFragment target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
        target.itemMyCollection = Utils.findRequiredViewAsType(source, R.id.itemMyCollection, "field 'itemMyCollection'", SettingItem.class);
        target.itemBuyAccount = Utils.findRequiredViewAsType(source, R.id.itemBuyAccount, "field 'itemBuyAccount'", SettingItem.class);
        target.itemSellAccount = Utils.findRequiredViewAsType(source, R.id.itemSellAccount, "field 'itemSellAccount'", SettingItem.class);
        target.itemMySubAccount = Utils.findRequiredViewAsType(source, R.id.itemMySubAccount, "field 'itemMySubAccount'", SettingItem.class);
        target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.itemFeedback, "field 'itemFeedback'", SettingItem.class);
        target.itemSetting = Utils.findRequiredViewAsType(source, R.id.itemSetting, "field 'itemSetting'", SettingItem.class);
        target.btnDebug = Utils.findRequiredViewAsType(source, R.id.btnDebug, "field 'btnDebug'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HMSwipeRefreshLayout.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tvRebate, "field 'tvRebate'", TextView.class);
        target.tvTransForm = Utils.findRequiredViewAsType(source, R.id.tvTransForm, "field 'tvTransForm'", TextView.class);
        target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.llFunction, "field 'llFunction'", LinearLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransactionMineTabFragment target = this.target;
        // A second call to unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, and the local copy is used to null them, so
        // any later call meets the check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.layoutTop = null;
        target.itemMyCollection = null;
        target.itemBuyAccount = null;
        target.itemSellAccount = null;
        target.itemMySubAccount = null;
        target.itemFeedback = null;
        target.itemSetting = null;
        target.btnDebug = null;
        target.refreshLayout = null;
        target.tvRebate = null;
        target.tvTransForm = null;
        target.tvXiaoHao = null;
        target.llFunction = null;
        target.ivSetting = null;
    }
}
