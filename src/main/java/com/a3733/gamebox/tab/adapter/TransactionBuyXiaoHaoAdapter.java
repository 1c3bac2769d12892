/*
 * Lists trade items for buying in one of two row layouts, chosen by a single adapter-wide
 * viewType. Each holder fills the title, platform badges, a price with a shrunken currency sign,
 * and an account line built from HTML. It then shows either a grid of up to three images or a
 * rounded thumbnail from the first image. Tapping a row opens the trade detail screen for that
 * item. setViewType must be called before rows are created, because onCreate reads the field
 * instead of its own argument.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageLoader;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我要买-小号
 */
public class TransactionBuyXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * The value 3 selects the grid layout. Any other value, including the default 0, selects the
     * thumbnail layout.
     */
    public int viewType;

    public TransactionBuyXiaoHaoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The per-call viewType parameter is ignored, so all rows created after a setViewType call
        // share one layout.
        if (this.viewType == 3) {
            return new ViewHolder(inflate(parent, R.layout.transaction_item_xiaohao_buy));
        } else {
            return new ViewHolder2(inflate(parent, R.layout.transaction_item_xiaohao_buy2));
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Row holder used when viewType is 3. It shows the area inside the account line and up to
     * three images in a grid.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llPlatform)
        LinearLayout llPlatform;
        @BindView(R.id.tvAccountInfo)
        TextView tvAccountInfo;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.nvImg)
        NineView nvImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanXiaoHaoTrade item = getItem(position);
            // A null item skips filling the views, but the click binding below still runs.
            if (item != null) {
                BeanGame game = item.getGame();
                // Without a game, the title text is left as it was.
                if (game != null) {
                    String title = game.getTitle();
                    tvTitle.setText(title);
                }

                List<BeanPlatform> platforms = item.getPlatforms();
                GameTitleBinder.bind(activity, llPlatform, platforms);

                float price = item.getPrice();
                // For example, a price of 12.5 gives "￥12.5". The span from index 0 to 1 covers
                // only the currency sign, which is drawn at half size.
                SpannableString spannableString = new SpannableString("" + "￥" + price);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);

                String gameArea = item.getGameArea();
                String paySum = item.getPaySum();

                // The day count and pay sum are wrapped in red font tags that Html.fromHtml
                // renders. The area string is appended after the last resource text.
                String contentStr = activity.getString(R.string.role_creation) + "<font color=#FF3131>"+ item.getXhDays() +"</font>" + activity.getString(R.string.days_recharge) + "<font color=#FF3131>"+ paySum +"</font>" + activity.getString(R.string.yuan_district_service) +gameArea ;
                tvAccountInfo.setText(Html.fromHtml(contentStr));

                List<String> images = item.getImages();
                // A null or empty image list hides the grid.
                if (images != null && !images.isEmpty()) {
                    // Only the first three URLs are used. subList is a view over the item's list
                    // and is only read here.
                    if (images.size() > 3)
                        images = images.subList(0, 3);
                    List<ImageItem> mData = new ArrayList<>();
                    ImageItem data;
                    for (String url : images) {
                        data = new ImageItem();
                        data.setImgUrl(url);
                        mData.add(data);
                    }
                    if (mData.size() > 0) {
                        nvImg.setVisibility(View.VISIBLE);
                        nvImg.setImgClickable(false);
                        // A new grid adapter is built on every bind from the trimmed URL list.
                        NineImageAdapter adapter = new NineImageAdapter(activity, mData);
                        nvImg.setAdapter(adapter);
                    } else {
                        nvImg.setVisibility(View.GONE);
                    }
                } else {
                    nvImg.setVisibility(View.GONE);
                }
            }

            // Accepts one click per 500 ms. A fresh subscription is added each time the holder
            // binds.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activity, item);
                        }
                    });
        }

    }

    /**
     * Passes url and the square_middle style query to ImageLoader.appendStyle. ViewHolder2 uses
     * the result for its thumbnail.
     */
    public final String toSquareMiddleUrl(String url) {
        return ImageLoader.appendStyle(url, "?x-oss-process=style/square_middle");
    }

    /**
     * Row holder used for any viewType other than 3. It shows the area in its own text view and a
     * single rounded thumbnail instead of a grid.
     */
    public class ViewHolder2 extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llPlatform)
        LinearLayout llPlatform;
        @BindView(R.id.tvAccountInfo)
        TextView tvAccountInfo;
        @BindView(R.id.tvQufu)
        TextView tvQufu;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivPic)
        ImageView ivPic;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanXiaoHaoTrade item = getItem(position);
            if (item != null) {
                final BeanGame game = item.getGame();
                if (game != null) {
                    String title = game.getTitle();
                    tvTitle.setText(title);
                    String titlepic = game.getTitlepic();
                }

                List<BeanPlatform> platforms = item.getPlatforms();
                GameTitleBinder.bind(activity, llPlatform, platforms);

                float price = item.getPrice();
                SpannableString spannableString = new SpannableString("" + "￥" + price);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);

                String gameArea = item.getGameArea();
                String paySum = item.getPaySum();
                // Unlike the grid row, this text ends with the pay sum, a plus sign and the
                // currency unit. tvQufu shows the area through the regional_service format string.
                String contentStr = activity.getString(R.string.role_creation) + "<font color=#FF3131>"+ item.getXhDays() +"</font>" + activity.getString(R.string.days_recharge) + "<font color=#FF3131>"+ paySum + "</font>+" + activity.getString(R.string.yuan);
                tvAccountInfo.setText(Html.fromHtml(contentStr));
                tvQufu.setText(String.format(activity.getString(R.string.regional_service), gameArea));

                //加载缩略图
                ImageLoader.loadRoundedImage(activity, null, ivPic, 10.0f, R.drawable.shape_place_holder);
                // ivPic was just loaded with a null URL and the placeholder. It gets a real image
                // below only when the first URL in the list is non-empty.
                List<String> images = item.getImages();
                if (images != null && !images.isEmpty()) {
                    if (images.size() > 3)
                        images = images.subList(0, 3);
                    List<ImageItem> mData = new ArrayList<>();
                    ImageItem data;
                    for (String url : images) {
                        data = new ImageItem();
                        data.setImgUrl(url);
                        mData.add(data);
                    }

                    // Only the first URL becomes the thumbnail, even when more images are kept.
                    String thumbPic = images.get(0);
                    // An empty first URL skips loading, so ivPic keeps the placeholder.
                    if (!isEmpty(thumbPic)) {
                        // The square-middle style is applied before loading, with a 10.0f corner
                        // radius and the same placeholder.
                        thumbPic = toSquareMiddleUrl(thumbPic);
                        ImageLoader.loadRoundedImage(activity, thumbPic, ivPic, 10.0f, R.drawable.shape_place_holder);
                    }
                }
            }

            // Same 500 ms click throttle as the grid row. It opens the detail screen with this
            // row's item.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activity, item);
                        }
                    });
        }

    }

}
