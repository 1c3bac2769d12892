/*
 * Connects a SearchActivity's view fields to the views in its layout and releases them again. The
 * constructors look up each view by resource id and assign it to the matching field, casting where
 * a concrete type is needed; unbind nulls every field and drops the activity. A second unbind call
 * throws, so each binding can be unbound at most once.
 */
package com.a3733.gamebox.ui.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.a3733.gamebox.widget.SearchTagLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, naming the
        // field from the description string, so a layout lacking any of these views fails here
        // rather than later.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // Fields such as ivBack are bound as plain View with no cast.
        target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.searchTagLayout = Utils.findRequiredViewAsType(source, R.id.searchTagLayout, "field 'searchTagLayout'", SearchTagLayout.class);
        target.tvEditHint = Utils.findRequiredViewAsType(source, R.id.tvEditHint, "field 'tvEditHint'", TextView.class);
        target.editIvTag = Utils.findRequiredViewAsType(source, R.id.editIvTag, "field 'editIvTag'", ImageView.class);
        target.layoutResult = Utils.findRequiredView(source, R.id.layoutResult, "field 'layoutResult'");
        target.layoutQuickSearch = Utils.findRequiredView(source, R.id.layoutQuickSearch, "field 'layoutQuickSearch'");
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.btnDeleteSearch = Utils.findRequiredViewAsType(source, R.id.btnDeleteSearch, "field 'btnDeleteSearch'", ImageView.class);
        target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tvSearchTip, "field 'tvSearchTip'", TextView.class);
        target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", TextView.class);
        target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextView.class);
        // Several fields take ids that differ from their names, such as rl_little_game_tag here
        // and sv_search_tag, btn_search and fl_tab_layout below.
        target.layoutLittleGameTag = Utils.findRequiredViewAsType(source, R.id.rl_little_game_tag, "field 'layoutLittleGameTag'", RelativeLayout.class);
        target.layoutGameTag = Utils.findRequiredView(source, R.id.sv_search_tag, "field 'layoutGameTag'");
        target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
        target.btnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.tabLayoutContainer = Utils.findRequiredView(source, R.id.fl_tab_layout, "field 'tabLayoutContainer'");
        target.llSearch = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that the guard above catches any repeated
        // call.
        this.target = null;

        target.etSearch = null;
        target.ivBack = null;
        target.ivQrCode = null;
        target.searchTagLayout = null;
        target.tvEditHint = null;
        target.editIvTag = null;
        target.layoutResult = null;
        target.layoutQuickSearch = null;
        target.rvResult = null;
        target.emptyLayout = null;
        target.btnDeleteSearch = null;
        target.tvSearchTip = null;
        target.btnOrder = null;
        target.btnSize = null;
        target.layoutLittleGameTag = null;
        target.layoutGameTag = null;
        target.sizeFilter = null;
        target.btnSearch = null;
        target.tabLayoutContainer = null;
        target.llSearch = null;
    }
}
