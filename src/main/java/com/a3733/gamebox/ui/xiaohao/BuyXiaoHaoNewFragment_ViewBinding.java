/*
 * Binds the views of BuyXiaoHaoNewFragment's layout to that fragment's fields and wires five
 * clickable rows to its OnClick handler. The constructor looks up each view by id in the given
 * source view and stores it on the target. It also keeps its own reference to every clickable view
 * so that unbind can detach the listeners later. unbind reverses all of this once: it clears the
 * target's fields, removes the five listeners and drops the stored references, and a second call
 * throws.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;

public class BuyXiaoHaoNewFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    public BuyXiaoHaoNewFragment target;

    /**
     * Views that received a click listener. They are kept here because unbind nulls the target's
     * fields first and still has to remove the listeners.
     */
    public View searchGameView;
    public View putOnView;
    public View gameTypeView;
    public View gamePlatformView;
    public View chooseGameGreenView;

    /**
     * Must run on the main thread since it touches views. Each findRequiredView or
     * findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
     * from source, and a view of the wrong class fails the cast, so the layout must contain every
     * id used here with the matching type.
     */
    @UiThread
    public BuyXiaoHaoNewFragment_ViewBinding(final BuyXiaoHaoNewFragment target, View source) {
        this.target = target;
        View view;
        // The description string is used only in the failure message.
        view = Utils.findRequiredView(source, R.id.tvSearchGame, "field 'tvSearchGame' and method 'OnClick'");
        target.tvSearchGame = Utils.castView(view, R.id.tvSearchGame, "field 'tvSearchGame'", TextView.class);
        searchGameView = view;
        // DebouncingOnClickListener drops a click that arrives right after another bound click,
        // before the main thread handles its next posted task, so rapid taps reach OnClick once.
        // All five rows share one handler, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvPutOn = Utils.findRequiredViewAsType(source, R.id.tvPutOn, "field 'tvPutOn'", TextView.class);
        target.ivPutOnArrowDown = Utils.findRequiredViewAsType(source, R.id.ivPutOnArrowDown, "field 'ivPutOnArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llPutOn, "field 'llPutOn' and method 'OnClick'");
        target.llPutOn = Utils.castView(view, R.id.llPutOn, "field 'llPutOn'", LinearLayout.class);
        putOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
        target.ivGameTypeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGameTypeArrowDown, "field 'ivGameTypeArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llGameType, "field 'llGameType' and method 'OnClick'");
        target.llGameType = Utils.castView(view, R.id.llGameType, "field 'llGameType'", LinearLayout.class);
        gameTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llGamePlatform, "field 'llGamePlatform' and method 'OnClick'");
        target.llGamePlatform = Utils.castView(view, R.id.llGamePlatform, "field 'llGamePlatform'", LinearLayout.class);
        gamePlatformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvGamePlatform = Utils.findRequiredViewAsType(source, R.id.tvGamePlatform, "field 'tvGamePlatform'", TextView.class);
        target.ivGamePlatformArrowDown = Utils.findRequiredViewAsType(source, R.id.ivGamePlatformArrowDown, "field 'ivGamePlatformArrowDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
        target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        chooseGameGreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The remaining views need no listener: an empty-state layout, three custom selector
        // panels and ivTradeChangeView, each cast to its exact widget class.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.flPutOnType = Utils.findRequiredViewAsType(source, R.id.flPutOnType, "field 'flPutOnType'", XiaoHaoTradeChooseType.class);
        target.flGameType = Utils.findRequiredViewAsType(source, R.id.flGameType, "field 'flGameType'", XiaoHaoGameType.class);
        target.flGamePlatform = Utils.findRequiredViewAsType(source, R.id.flGamePlatform, "field 'flGamePlatform'", XiaoHaoTradePlatformView.class);
        target.ivTradeChangeView = Utils.findRequiredViewAsType(source, R.id.ivTradeChangeView, "field 'ivTradeChangeView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BuyXiaoHaoNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment holds no views of a destroyed layout; fragment
        // code that runs after this must treat them as possibly null.
        target.tvSearchGame = null;
        target.tvPutOn = null;
        target.ivPutOnArrowDown = null;
        target.llPutOn = null;
        target.tvGameType = null;
        target.ivGameTypeArrowDown = null;
        target.llGameType = null;
        target.tvChooseGameGreen = null;
        target.llGamePlatform = null;
        target.tvGamePlatform = null;
        target.ivGamePlatformArrowDown = null;
        target.llChooseGameGreen = null;
        target.emptyLayout = null;
        target.flPutOnType = null;
        target.flGameType = null;
        target.flGamePlatform = null;
        target.ivTradeChangeView = null;

        // Listeners are removed through the references kept at bind time, because the matching
        // target fields were just cleared; this breaks the link from each view back to the
        // fragment.
        searchGameView.setOnClickListener(null);
        searchGameView = null;
        putOnView.setOnClickListener(null);
        putOnView = null;
        gameTypeView.setOnClickListener(null);
        gameTypeView = null;
        gamePlatformView.setOnClickListener(null);
        gamePlatformView = null;
        chooseGameGreenView.setOnClickListener(null);
        chooseGameGreenView = null;
    }
}
