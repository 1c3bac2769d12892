/*
 * Connects VideoRecommendActivity to its layout by looking up seven views under a root view and
 * writing them into the activity's fields. When only the activity is given, the root is the
 * window's decor view. unbind nulls the same fields and drops the target, so a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.a3733.gamebox.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.video.VideoOuterLayout;

/**
 * @Description: 游戏视频推荐列表
 */
public class VideoRecommendActivity_ViewBinding implements Unbinder {
    public VideoRecommendActivity target;

    @UiThread
    public VideoRecommendActivity_ViewBinding(VideoRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoRecommendActivity_ViewBinding(VideoRecommendActivity target, View source) {
        this.target = target;

        // Each lookup is required. findRequiredView throws if the id is absent from the layout,
        // naming the field in the message, so a layout missing any of these ids fails here rather
        // than at first use.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
        target.videoOuterLayout = Utils.findRequiredViewAsType(source, R.id.videoOuterLayout, "field 'videoOuterLayout'", VideoOuterLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", HMEmptyLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", HMSwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeat call is stopped by the check
        // above.
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.ivSearch = null;
        target.viewPager2 = null;
        target.videoOuterLayout = null;
        target.mEmptyLayout = null;
        target.mSwipeRefreshLayout = null;
    }
}
