/*
 * Shows BeanXiaoHaoTrade records as item_xiaohao_buy_new2 rows with the trade title, the game's
 * main title or name, the first trade image or else the game cover, the shelf date, a plain price
 * and platform icons. onCreate inflates the layout into a ViewHolder that ButterKnife fills.
 * onBind reads the item at the position, fills the views, and subscribes a throttled click that
 * opens XiaoHaoDetailActivity. Image URLs pass through buildSquareImageUrl first.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 小号新UI
 */
public class BuyXiaoHao2Adapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * Unlike BarginXiaoHaoAdapter, the caller decides the appList flag here.
     */
    public BuyXiaoHao2Adapter(Activity context, boolean isAppList) {
        super(context);
        appList = isAppList;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_buy_new2));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.tvShelfDate)
        TextView tvShelfDate;// 上架时间

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The Disposable returned by subscribe is not kept; the annotation silences lint's
         * CheckResult warning about that.
         */
        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {

            final BeanXiaoHaoTrade trade = BuyXiaoHao2Adapter.this.getItem(position);
            // With a null item, no views are updated, and a recycled row keeps its previous
            // content.
            if (trade != null) {
                String title = trade.getTitle();
                long showTime = trade.getShowTime();
                // Stays null when the trade has no game, so only the trade's own images can be
                // shown.
                String cover = null;
                float price = trade.getPrice();
                BeanGame game = trade.getGame();
                tvTitle.setText(title);
                if (game != null) {
                    String gameName = game.getTitle();
                    cover = game.getTitlepic();
                    // Prefers the main title; a null or empty main title falls back to the plain
                    // game title.
                    if (TextUtils.isEmpty(game.getMainTitle()))
                        tvGameName.setText(gameName);
                    else
                        tvGameName.setText(game.getMainTitle());
                }
                List<String> images = trade.getImages();
                // getImages() must not return null, or this throws; an empty list falls back to
                // the game cover.
                String url = images.isEmpty() ? null : images.get(0);
                // The first trade image is loaded rounded at 12 with a placeholder. The cover
                // fallback uses a plain load with neither, and when both are empty the old image
                // remains.
                if (!BuyXiaoHao2Adapter.this.isEmpty(url)) {
                    String squareImageUrl = BuyXiaoHao2Adapter.this.buildSquareImageUrl(url);
                    ImageLoader.loadRoundedWithOption(activity, squareImageUrl, ivImgPic, 12.0F, R.drawable.shape_place_holder, 95);
                } else if (!BuyXiaoHao2Adapter.this.isEmpty(cover)) {
                    String squareImageUrl = BuyXiaoHao2Adapter.this.buildSquareImageUrl(cover);
                    ImageLoader.load(activity, squareImageUrl, ivImgPic);
                }
                // showTime is formatted with SHELF_FORMAT and then substituted into the
                // shelf_time_placeholder string.
                tvShelfDate.setText(String.format(activity.getString(R.string.shelf_time_placeholder),
                        TimeUtils.format(showTime, TimeUtils.SHELF_FORMAT)));
                // No currency sign or span is added here; a price of 30 shows as "30.0".
                tvPrice.setText(String.valueOf(price));
                List<BeanPlatform> platforms = trade.getPlatforms();
                GameTitleBinder.bindPlatforms(activity, platformContainer, platforms);
            }

            // Drops repeat taps within 500 ms of the first tap. The current screen is not
            // finished, unlike in BarginXiaoHaoAdapter.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            XiaoHaoDetailActivity.start(activity, trade);
                        }
                    });
        }
    }


    /**
     * Appends the same square_middle style query as BarginXiaoHaoAdapter. It is used for both the
     * trade image and the cover fallback.
     */
    public final String buildSquareImageUrl(String cover) {
        return ImageLoader.appendSuffix(cover, "?x-oss-process=style/square_middle");
    }
}
