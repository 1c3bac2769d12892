/*
 * Fills the views of a GameRankAdapter.ViewHolder, the standard ranked game row, and clears them
 * on unbind. This constructor runs from ButterKnife.bind inside the holder constructor, so every
 * field is set before onBind first uses it. unbind may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class GameRankAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; this is what the guard in unbind checks.
     */
    public GameRankAdapter.ViewHolder target;

    @UiThread
    public GameRankAdapter$ViewHolder_ViewBinding(GameRankAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException with the quoted
        // field text. So a row layout without any of these twelve views fails when the holder is
        // created.
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.ivIndex, "field 'ivIndex'", ImageView.class);
        target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
        target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
        // layout1 is looked up without a type check because the field is a plain View.
        target.layout1 = Utils.findRequiredView(source, R.id.layout1, "field 'layout1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameRankAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so calling unbind twice throws instead of silently
        // repeating.
        this.target = null;

        target.tvIndex = null;
        target.ivGameIcon = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivIconTag = null;
        target.ivIndex = null;
        target.layoutTag = null;
        target.tvOtherInfo = null;
        target.tvBriefContent = null;
        target.downloadButton = null;
        target.tvDiscount = null;
        target.layout1 = null;
    }
}
