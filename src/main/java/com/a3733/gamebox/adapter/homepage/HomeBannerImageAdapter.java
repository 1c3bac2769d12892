/*
 * Supplies the pages of a home-page image carousel built on the youth banner library. Each page
 * loads the banner's title image with rounded corners, hides the title and game rows of its
 * layout, and opens the banner's target through AppUtils when the image is tapped. The holder
 * looks up its views by id once, when the page layout is inflated.
 */
package com.a3733.gamebox.adapter.homepage;

import image.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.adapter.BannerAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeBannerImageAdapter extends BannerAdapter<JBeanIndexIndex.BannerBean, HomeBannerImageAdapter.BannerViewHolder> {
    /**
     * Must be an Activity, because onBindView casts it for the image loader and a different
     * context type would throw ClassCastException; it is also used to open a tapped banner.
     */
    public Context context;

    public HomeBannerImageAdapter(Context context, List<JBeanIndexIndex.BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, JBeanIndexIndex.BannerBean data, int position, int size) {
        // Loads with a corner radius of 10.0 and shape_place_holder as the drawable argument; the
        // cast to Activity happens here.
        ImageLoader.loadRounded((Activity) context, data.getTitleimg(), holder.image, 10.0F, R.drawable.shape_place_holder, 95);
        // Both overlay rows are hidden on every bind, so only the image is visible whatever the
        // banner data holds.
        holder.titleLayout.setVisibility(View.GONE);
        holder.gameRow.setVisibility(View.GONE);
        // Taps are throttled to one per second, so a quick double tap opens the banner once.
        RxView.clicks(holder.image)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        AppUtils.openBanner(context, data);
                    }
                });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Holds the views of one carousel page; an id missing from banner_image_title leaves its field
     * null instead of failing here.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView bannerTitle;

        public TextView gameName;
        public TextView gameInfo;
        public LinearLayout titleLayout;
        public View gameRow;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            bannerTitle = view.findViewById(R.id.bannerTitle);

            gameName = view.findViewById(R.id.tvGameName);
            gameInfo = view.findViewById(R.id.tvGameInfo);
            titleLayout = view.findViewById(R.id.titleView);
            gameRow = view.findViewById(R.id.rlGame);
        }
    }
}
