/*
 * Binds views from an inflated layout into a PickUpHomeFragment's fields and sends clicks on five
 * containers to the fragment's OnClick method. The constructor looks up each view by id through
 * the ButterKnife Utils helpers, which throw when a required view is missing or has the wrong
 * type. It also keeps each clickable view in a field of its own. unbind undoes this: it nulls the
 * fragment's fields, detaches the listeners from the kept views, and fails if called a second
 * time.
 */
package com.a3733.gamebox.ui.pickup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;
import com.a3733.gamebox.widget.XiaoHaoTradePriceType;

public class PickUpHomeFragment_ViewBinding implements Unbinder {
    public PickUpHomeFragment target;

    /**
     * These are the views that carry click listeners. They are kept here so unbind can remove the
     * listeners after the fragment's own references are cleared.
     */
    public View rlSearchView;
    public View llPutOnView;
    public View llGamePriceView;
    public View llChooseGameGreenView;
    public View llGamePlatformView;

    /**
     * Must run on the UI thread, and source is the root view that all ids are searched under. The
     * quoted description strings appear only in the exception thrown when a lookup fails.
     */
    @UiThread
    public PickUpHomeFragment_ViewBinding(final PickUpHomeFragment target, View source) {
        this.target = target;


        View view;
        target.llOperation = Utils.findRequiredView(source, R.id.llOperation, "field 'llOperation'");
        // Looked up as a plain View first, so the same reference can be cast into the fragment
        // field and also stored for removing the listener later.
        view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'OnClick'");
        target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // burst of taps reaches OnClick once. All five containers call the same method, which must
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
        target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'");
        target.llPutOn = Utils.castView(view, R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
        llPutOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvGamePrice = Utils.findRequiredViewAsType(source, R.id.tvGamePrice, "field 'tvGamePrice'", TextView.class);
        target.ivGamePriceArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGamePriceArrowDown, "field 'ivGamePriceArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llGamePrice, "field 'llGamePrice' and method 'OnClick'");
        target.llGamePrice = Utils.castView(view, R.id.llGamePrice, "field 'llGamePrice'", LinearLayout.class);
        llGamePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
        target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        llChooseGameGreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These three views get no listener and are only assigned into the fragment.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
        target.flPriceType = Utils.findRequiredViewAsType(source, R.id.flPriceType, "field 'flPriceType'", XiaoHaoTradePriceType.class);

        // The platform container follows the same pattern as the clickable containers above: a
        // plain lookup, a cast into the field, the view kept, then a debounced listener.
        view = Utils.findRequiredView(source, R.id.llGamePlatform, "field 'llGamePlatform' and method 'OnClick'");
        target.llGamePlatform = Utils.castView(view, R.id.llGamePlatform, "field 'llGamePlatform'", LinearLayout.class);
        llGamePlatformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvGamePlatform = Utils.findRequiredViewAsType(source, R.id.tvGamePlatform, "field 'tvGamePlatform'", TextView.class);
        target.ivGamePlatformArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGamePlatformArrowDown, "field 'ivGamePlatformArrowDown'", ImageView.class);

        target.flGamePlatform = Utils.findRequiredViewAsType(source, R.id.flGamePlatform, "field 'flGamePlatform'", XiaoHaoTradePlatformView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpHomeFragment target = this.target;
        // A second call finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the guard above rejects later calls even if a step
        // below fails.
        this.target = null;

        target.llOperation = null;
        target.rlSearch = null;
        target.tvPutOn = null;
        target.ivPutOnArrowDown = null;
        target.llPutOn = null;
        target.tvGamePrice = null;
        target.ivGamePriceArrowDown = null;
        target.llGamePrice = null;
        target.tvChooseGameGreen = null;
        target.llChooseGameGreen = null;
        target.emptyLayout = null;
        target.flPutOnType = null;
        target.flPriceType = null;
        target.llGamePlatform = null;
        target.tvGamePlatform = null;
        target.ivGamePlatformArrowDown = null;
        target.flGamePlatform = null;

        // Removing each listener drops the anonymous class's hold on the captured fragment. Only
        // then is the stored view reference cleared.
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        llPutOnView.setOnClickListener(null);
        llPutOnView = null;
        llGamePriceView.setOnClickListener(null);
        llGamePriceView = null;
        llChooseGameGreenView.setOnClickListener(null);
        llChooseGameGreenView = null;
        llGamePlatformView.setOnClickListener(null);
        llGamePlatformView = null;
    }
}
