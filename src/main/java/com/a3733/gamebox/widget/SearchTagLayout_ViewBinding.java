/*
 * Binds the child views of a SearchTagLayout into its fields and routes clicks on five views to
 * its onButterClick method. The constructor looks up every id under the given source view and
 * stores the clickable views here so their listeners can be removed later. unbind reverses this:
 * it clears the target's view fields and detaches each listener. unbind can run only once per
 * binding, and none of the target's bound fields or click handlers are valid after it.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.arc.fast.view.FastFlowLayout;
import com.google.android.material.tabs.TabLayout;

public class SearchTagLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public SearchTagLayout target;
    /**
     * This and the next four fields keep the clickable views so unbind can detach their listeners
     * without looking them up again.
     */
    public View refreshView;
    public View guessLikeRefreshView;
    public View findGameView;
    public View takeWelfareView;
    public View toRankView;

    @UiThread
    public SearchTagLayout_ViewBinding(SearchTagLayout target) {
        // SearchTagLayout is itself a View, so the layout serves as the root that is searched for
        // its own children.
        this(target, target);
    }

    @UiThread
    public SearchTagLayout_ViewBinding(final SearchTagLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, using the quoted description in its
        // message, if the id is missing under source; it also fails if the view is not of the
        // given class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.guessLikeRecycleView = Utils.findRequiredViewAsType(source, R.id.guessLikeRecycleView, "field 'guessLikeRecycleView'", HMRecyclerView.class);
        target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layoutHot, "field 'layoutHot'", LinearLayout.class);
        target.btnClearHistory = Utils.findRequiredViewAsType(source, R.id.btnClearHistory, "field 'btnClearHistory'", ImageView.class);
        target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tagHistory, "field 'tagHistory'", TagGroup.class);
        target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layoutHistory, "field 'layoutHistory'", LinearLayout.class);
        target.layoutHotGame = Utils.findRequiredViewAsType(source, R.id.layoutHotGame, "field 'layoutHotGame'", LinearLayout.class);
        target.tagHotGame = Utils.findRequiredViewAsType(source, R.id.tagHotGame, "field 'tagHotGame'", TagGroup.class);
        // These lookups only check that the view exists, because the target fields hold plain
        // Views and no cast is needed.
        target.layoutSearchLike = Utils.findRequiredView(source, R.id.layoutSearchLike, "field 'layoutSearchLike'");
        target.layoutHistoryRecord = Utils.findRequiredView(source, R.id.layoutHistoryRecord, "field 'layoutHistoryRecord'");
        target.mFastFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFastFlowLayout, "field 'mFastFlowLayout'", FastFlowLayout.class);
        target.btnClearHistoryRecord = Utils.findRequiredView(source, R.id.btnClearHistoryRecord, "field 'btnClearHistoryRecord'");
        target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottomTabLayout, "field 'bottomTabLayout'", TabLayout.class);
        target.bottomViewPager = Utils.findRequiredViewAsType(source, R.id.bottomViewPager, "field 'bottomViewPager'", ViewPager.class);
        target.hMEmptyLayout = Utils.findRequiredViewAsType(source, R.id.hMEmptyLayout, "field 'hMEmptyLayout'", HMEmptyLayout.class);

        target.ivRotate = Utils.findRequiredViewAsType(source, R.id.ivRotate, "field 'ivRotate'", ImageView.class);
        // The description names the handler method, so an error message for a missing id points to
        // the click binding and not to a field.
        refreshView = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onButterClick'");
        // The debouncing listener drops rapid repeat clicks. Each of the five listeners passes the
        // clicked view, so onButterClick has to branch on the view's id to tell them apart.
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterClick(p0);
            }
        });

        guessLikeRefreshView = Utils.findRequiredView(source, R.id.ll_guess_like_refresh, "method 'onButterClick'");
        guessLikeRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterClick(p0);
            }
        });

        findGameView = Utils.findRequiredView(source, R.id.llFindGame, "method 'onButterClick'");
        findGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterClick(p0);
            }
        });

        takeWelfareView = Utils.findRequiredView(source, R.id.llTakeWelfare, "method 'onButterClick'");
        takeWelfareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterClick(p0);
            }
        });


        toRankView = Utils.findRequiredView(source, R.id.llToRank, "method 'onButterClick'");
        toRankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButterClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local because the field is cleared before the target's views are
        // released.
        SearchTagLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first means a second unbind call reaches the exception above instead
        // of releasing the views again.
        this.target = null;
        target.recyclerView = null;
        target.guessLikeRecycleView = null;
        target.layoutHot = null;
        target.btnClearHistory = null;
        target.tagHistory = null;
        target.layoutHistory = null;
        target.layoutHotGame = null;
        target.tagHotGame = null;
        target.layoutSearchLike = null;
        target.layoutHistoryRecord = null;
        target.mFastFlowLayout = null;
        target.btnClearHistoryRecord = null;
        target.bottomTabLayout = null;
        target.bottomViewPager = null;
        target.hMEmptyLayout = null;
        target.ivRotate = null;

        // Removing the listeners drops the anonymous classes' captured reference to the target, so
        // the views no longer keep the layout reachable.
        refreshView.setOnClickListener(null);
        refreshView = null;
        guessLikeRefreshView.setOnClickListener(null);
        guessLikeRefreshView = null;
        findGameView.setOnClickListener(null);
        findGameView = null;
        takeWelfareView.setOnClickListener(null);
        takeWelfareView = null;
        toRankView.setOnClickListener(null);
        toRankView = null;
    }
}
