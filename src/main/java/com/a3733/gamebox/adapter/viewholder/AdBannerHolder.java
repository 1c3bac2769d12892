/*
 * Renders an ad row as an auto-scrolling banner. The first onBind reads the row's banner list from
 * the adapter, sets up the page indicator, sizes the banner from the first entry's scale, fills
 * the pages with TabJingxuanFragment.JingxuanBannerHolder and starts turning every 5000 ms. The
 * constructor registers the holder with a CommonAdapter, so the adapter's visibility changes reach
 * onShownChanged, which hands them to the banner.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import banner.HolderCreator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;

import java.util.List;

public class AdBannerHolder extends HMBaseViewHolder implements CommonAdapter.CommonAdapterCallback {
    @BindView(R.id.convenientBanner)
    ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;
    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;
    /**
     * Set after the first setup and not cleared anywhere in this class, so a rebind to another
     * position keeps the pages built the first time.
     */
    public boolean started;

    public AdBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_index_ad_banner, parent, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        // Only a CommonAdapter can deliver visibility callbacks; with any other adapter,
        // onShownChanged is not reached through this route.
        if (adapter instanceof CommonAdapter) {
            ((CommonAdapter) adapter).addCommonAdapterCallback(this);
        }
    }

    @Override
    public void onBind(int position) {
        // the banner pages are set up only once per holder
        if (!started) {
            List<JBeanIndexIndex.BannerBean> adBannerList = adapter.getItem(position).getAdBannerList();
            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // The list needs at least one entry, because get(0) throws on an empty list; that
            // first entry's scale sets the height used for every page.
            convenientBanner.setHeight(activity, adBannerList.get(0).getScale())
                    .setPages(new HolderCreator<JBeanIndexIndex.BannerBean>() {
                        @Override
                        public TabJingxuanFragment.JingxuanBannerHolder createHolder() {
                            return new TabJingxuanFragment.JingxuanBannerHolder();
                        }
                    }, adBannerList)
                    .startTurning(5000L);
            started = true;
        }
        itemView.setTag("Ad");
    }

    @Override
    public void onShownChanged(boolean lastShown, boolean shown) {
        // The binding's unbind sets convenientBanner to null, so a late callback may find no
        // banner.
        if (convenientBanner != null) {
            convenientBanner.onShownChanged(shown);
        }
    }
}
