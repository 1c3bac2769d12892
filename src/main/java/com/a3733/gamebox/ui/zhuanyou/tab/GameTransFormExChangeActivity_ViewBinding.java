/*
 * Binds the thirteen views of the game exchange page into the activity's fields and nulls them
 * again in unbind. Each view is required: a missing id or a wrong type throws while binding. No
 * click listeners are set here, since the activity subscribes to clicks on the game layout itself
 * through RxView, so unbind only clears fields.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class GameTransFormExChangeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to reject a second call.
     */
    public GameTransFormExChangeActivity target;

    @UiThread
    public GameTransFormExChangeActivity_ViewBinding(GameTransFormExChangeActivity target) {
        // Uses the decor view as the search root, so the ids may sit anywhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameTransFormExChangeActivity_ViewBinding(GameTransFormExChangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the inflated layout or the view is not of
        // the given class.
        target.llGameLayout = Utils.findRequiredViewAsType(source, R.id.llGameLayout, "field 'llGameLayout'", LinearLayout.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvTransFormRule = Utils.findRequiredViewAsType(source, R.id.tvTransFormRule, "field 'tvTransFormRule'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        // Typed as the library's RecyclerViewHeader, so the layout's header view must be that
        // class or a subclass of it.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameTransFormExChangeActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that still runs, such as a late API callback writing
        // tvTransFormRule, would find these fields null.
        target.llGameLayout = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvBriefContent = null;
        target.tvOtherInfo = null;
        target.layoutTag = null;
        target.tvTransFormRule = null;
        target.downloadButton = null;
        target.header = null;
        target.tvScore = null;
        target.tvMoney = null;
        target.tvTotal = null;
    }
}
