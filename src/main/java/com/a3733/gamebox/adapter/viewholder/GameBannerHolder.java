/*
 * Binds a banner row for one game. onBind fills the title and tag through GameTitleBinder, shows
 * the discount when there is one, loads the icon and thumbnail images and opens GameDetailActivity
 * on tap. The thumbnail's height is the screen width divided by a width-to-height scale. The
 * constructor applies the default scale, and setScale applies it again whenever a row brings a
 * different nonzero value.
 */
package com.a3733.gamebox.adapter.viewholder;

import image.ImageLoader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameBannerHolder extends HMBaseViewHolder {
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.layoutItem)
    View layoutItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTag)
    ImageView ivTag;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;

    /**
     * Default width-to-height ratio; on a screen 1080 px wide the thumbnail starts at (int)(1080 /
     * 2.66) = 406 px tall.
     */
    public double scale = 2.66;

    public GameBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_index_banner, parent, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

        DensityUtil.setViewHeight(ivThumb, (int) (activity.getResources().getDisplayMetrics().widthPixels / scale));
    }

    @Override
    public void onBind(int position) {
        BeanCommon common = adapter.getItem(position);
        BeanGame game = common.getGame();
        setScale(common.getScale());

        GameTitleBinder.bind(tvTitle, ivTag, game);

        String discount = game.getDiscount();
        if (TextUtils.isEmpty(discount)) {
            // INVISIBLE rather than GONE keeps the discount's space reserved in the layout.
            tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount);
        }

        ImageLoader.load(activity, game.getTitlepic(), ivIcon);
        ImageLoader.load(activity, game.getThumb(), ivThumb);

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // opens the detail screen once.
        RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The discount view is passed only while it is shown, otherwise null,
                        // together with the thumbnail URL.
                        GameDetailActivity.start(activity, game, ivIcon, ivThumb,
                                tvDiscount.isShown() ? tvDiscount : null, game.getThumb());
                        Analytics.getInstance().logEvent(activity, "ad_click_list_banner");
                    }
                });
    }

    public void setScale(double scale) {
        // A zero scale keeps the current height; dividing by 0.0 would give Infinity, and the int
        // cast would turn that into Integer.MAX_VALUE.
        if (scale == 0) {
            return;
        }
        // The height is reset only when the scale changes, so rebinding rows with the same scale
        // skips the resize.
        if (this.scale != scale) {
            this.scale = scale;
            DensityUtil.setViewHeight(ivThumb, (int) (activity.getResources().getDisplayMetrics().widthPixels / scale));
        }
    }
}
