/*
 * Builds the binding for the fragment_main_my_self_new layout from an inflated view. mapBindings
 * collects the root FrameLayout and 34 id-tagged views into a 35-slot array. The constructor
 * passes the 34 views to the superclass in its parameter order, keeps the root and schedules a
 * first rebind. There are no variables or observed fields, so setVariable and onFieldChange change
 * nothing and executeBindings only clears mDirtyFlags.
 */
package com.a3733.gamebox.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentMainMySelfNewBindingImpl extends FragmentMainMySelfNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slots 1 to 34, one per id. The constructor below reads these exact indexes, so
        // renumbering an entry needs the same change in its matching cast.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.mScrollView, 2);
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.llUserItemLayout, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.ivVisitorTag, 7);
        sViewsWithIds.put(R.id.tvNickname, 8);
        sViewsWithIds.put(R.id.loginSubLayout, 9);
        sViewsWithIds.put(R.id.tvLoginTips, 10);
        sViewsWithIds.put(R.id.llLoginStatus, 11);
        sViewsWithIds.put(R.id.tvUsername, 12);
        sViewsWithIds.put(R.id.llExpAndRich, 13);
        sViewsWithIds.put(R.id.svipTag, 14);
        sViewsWithIds.put(R.id.llExpIcon, 15);
        sViewsWithIds.put(R.id.expIconImg, 16);
        sViewsWithIds.put(R.id.expIcon, 17);
        sViewsWithIds.put(R.id.richIconLayout, 18);
        sViewsWithIds.put(R.id.richIcon, 19);
        sViewsWithIds.put(R.id.ivSignIn, 20);
        sViewsWithIds.put(R.id.rvChip, 21);
        sViewsWithIds.put(R.id.btnDebug, 22);
        sViewsWithIds.put(R.id.mProgressBar, 23);
        sViewsWithIds.put(R.id.empty, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.layoutTopAction, 26);
        sViewsWithIds.put(R.id.llUserItemLayoutMini, 27);
        sViewsWithIds.put(R.id.ivAvatarMini, 28);
        sViewsWithIds.put(R.id.tvNicknameMini, 29);
        sViewsWithIds.put(R.id.ivTopService, 30);
        sViewsWithIds.put(R.id.flMessage, 31);
        sViewsWithIds.put(R.id.ivMessageCenter, 32);
        sViewsWithIds.put(R.id.redMessagePoint, 33);
        sViewsWithIds.put(R.id.ivSetting, 34);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentMainMySelfNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 35 slots: the root in slot 0 plus the 34 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public FragmentMainMySelfNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means there are no observed fields. The views follow the superclass's alphabetical
        // parameter list, not slot order: btnDebug comes first from bindings[22], then empty from
        // bindings[24], down to tvUsername from bindings[12]. A slot mismatch would put a view in
        // the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[33]
            , (cn.luhaoming.libraries.widget.HMSwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag, which mapBindings no longer needs, before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right away, so the binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, and any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The binding has no variables, so any id and value are accepted and dropped, and true
            // is still returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
