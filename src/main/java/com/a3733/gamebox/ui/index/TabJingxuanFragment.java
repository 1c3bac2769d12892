/*
 * Hosts an UpIndexFragment created with "0" in flContent, added only while that area is empty. It
 * also defines JingxuanBannerHolder for banners of JBeanIndexIndex items. The holder's createView
 * builds one full-size, center-cropped ImageView and keeps it in a field. bindView then loads the
 * item's getTitleimg into that view and sets a tap to open the banner.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adpopup.AppUtils;
import banner.BannerHolder;
import image.ImageLoader;

import com.a3733.cwbgamebox.ui.home.UpIndexFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.BaseFragment;

public class TabJingxuanFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_plain;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpIndexFragment.Companion.newInstance("0"))
                    .commitAllowingStateLoss();
        }
    }

    public static class JingxuanBannerHolder implements BannerHolder<JBeanIndexIndex.BannerBean> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, JBeanIndexIndex.BannerBean data) {
            // A null item leaves the view's previous image and click listener in place.
            if (data == null) {
                return;
            }
            ImageLoader.load(context, data.getTitleimg(), imageView);
            // Each bind replaces the listener, so a tap always opens the most recently bound item.
            imageView.setOnClickListener(v -> AppUtils.openBanner(v.getContext(), data));
        }
    }
}
