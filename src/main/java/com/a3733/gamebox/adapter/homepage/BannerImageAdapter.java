package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexIndex;

import java.util.List;

/**
 * The home banner pages (HomeBannerImageAdapter) with a corner radius that the banner's data can
 * set; a tap opens the banner.
 */
public class BannerImageAdapter extends HomeBannerImageAdapter {

    /**
     * Default corner radius, used until setRadius parses a value.
     */
    private float radius = 10.0F;

    public BannerImageAdapter(Context context, List<JBeanIndexIndex.BannerBean> mDatas) {
        super(context, mDatas);
    }

    /**
     * Takes the radius as the server sends it; an empty or unreadable value keeps the current one.
     */
    public BannerImageAdapter setRadius(String radius) {
        if (!TextUtils.isEmpty(radius)) {
            try {
                // For example, "12" gives 12.0F. The field is read at bind time, so pages already
                // bound keep the old radius until they bind again.
                this.radius = Float.parseFloat(radius);
            } catch (NumberFormatException ignored) {
            }
        }
        // Returns the adapter so the call can be chained after construction.
        return this;
    }

    @Override
    public void onBindView(BannerViewHolder holder, final JBeanIndexIndex.BannerBean data, int position, int size) {
        ImageLoader.loadRounded(context, data.getTitleimg(), holder.image, radius, R.drawable.shape_place_holder);
        // Only the image is shown here, so the holder's title and game rows are hidden on every
        // bind.
        holder.titleLayout.setVisibility(View.GONE);
        holder.gameRow.setVisibility(View.GONE);
        // The tap is taken on the image, not on the whole item view.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openBanner(context, data);
            }
        });
    }
}
