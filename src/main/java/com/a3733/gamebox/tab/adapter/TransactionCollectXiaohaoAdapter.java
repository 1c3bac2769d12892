/*
 * Shows traded accounts in collect mode as rows, using the transaction_item_collect_xiaohao
 * layout. Each row has an icon, a game name, a price, an HTML info line, the region text and a
 * platform strip. onCreate builds a ViewHolder, and ButterKnife fills its fields. onBind reads one
 * BeanXiaoHaoTrade and sets every view. It also attaches a throttled click that opens
 * TransactionXiaoHaoDetailActivity for that trade. Every Activity the holder needs comes from the
 * same inherited mActivity, through the static accessors.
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

import image.ImageLoader;

import app.adpopup.GameTitleBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Desc:  collect模式下的小号交易item
 */
public class TransactionCollectXiaohaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TransactionCollectXiaohaoAdapter(Activity activity) {
        super(activity);
        // Sets the inherited showFooter flag to true for every instance of this adapter.
        this.showFooter = true;
    }

    /**
     * This accessor and the ones after it do no work of their own. Each activityFor method returns
     * the same mActivity, and squareImageUrlOf only delegates to toSquareImageUrl. They differ
     * only in which call site in onBind uses them.
     */
    public static String squareImageUrlOf(TransactionCollectXiaohaoAdapter adapter, String url) {
        return adapter.toSquareImageUrl(url);
    }

    public static Activity activityForRoleText(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForRechargeText(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForYuanText(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForRegionText(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForImageLoad(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForPlatforms(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForDetailStart(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForInstanceCheck(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForFinish(TransactionCollectXiaohaoAdapter adapter) {
        return adapter.mActivity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same collect-item layout.
        return new ViewHolder(inflate(parent, R.layout.transaction_item_collect_xiaohao));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvQufu)
        TextView tvQufu;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.llPlatform)
        LinearLayout llPlatform;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // getItem can give null. Then no view is filled, but the click listener below is still
            // attached and captures the null trade.
            final BeanXiaoHaoTrade trade = getItem(position);

            if (trade != null) {

                trade.getPayTime();
                float price = trade.getPrice();

                BeanGame game = trade.getGame();
                // tvGameName is only written when the trade has a game. Otherwise the row keeps
                // whatever text the view already held.
                if (null != game) {
                    String title = game.getTitle();
                    tvGameName.setText(title);
                }

                // The price float is shown through string concatenation, so 12.5f shows as "￥12.5"
                // and 30f as "￥30.0". The span over index 0 to 1 shrinks only the yen sign to 60%
                // of the text size.
                SpannableString sp1 = new SpannableString("￥" + price);
                sp1.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(sp1);

                String gameArea = trade.getGameArea();
                String paySum = trade.getPaySum();

                // Builds a small HTML string. It is role_creation, then the account's days in red,
                // then days_recharge, then the pay sum in red, then a "+" and yuan. With 30 days
                // and a pay sum of "100", the two red parts read 30 and 100.
                String info = activityForRoleText(TransactionCollectXiaohaoAdapter.this).getString(R.string.role_creation) + "<font color=#FF3131>" + trade.getXhDays()
                        + "</font>" + activityForRechargeText(TransactionCollectXiaohaoAdapter.this).getString(R.string.days_recharge) + "<font color=#FF3131>" + paySum + "</font>+" + activityForYuanText(TransactionCollectXiaohaoAdapter.this).getString(R.string.yuan);
                // Html.fromHtml turns the font color tags into colored spans, so the raw tags
                // never show.
                tvInfo.setText(Html.fromHtml(info));

                // regional_service is used as a format pattern, with gameArea substituted for its
                // placeholder.
                tvQufu.setText(String.format(activityForRegionText(TransactionCollectXiaohaoAdapter.this).getString(R.string.regional_service), gameArea));

                trade.getImages();
                List<String> images = trade.getImages();
                if (null != images) {
                    // Only the first image is shown. It is rewritten to its square form and loaded
                    // with 6f rounding and a shape placeholder. With no images, the ImageView is
                    // left as it was.
                    if (!images.isEmpty()) {
                        String s = images.get(0);
                        ImageLoader.loadRounded(activityForImageLoad(TransactionCollectXiaohaoAdapter.this), toSquareImageUrl(s), ivImgPic, 6f, R.drawable.shape_place_holder);
                    }
                }

                List<BeanPlatform> platforms = trade.getPlatforms();
                // GameTitleBinder fills llPlatform from the trade's platform list.
                GameTitleBinder.bindPlatforms(activityForPlatforms(TransactionCollectXiaohaoAdapter.this), llPlatform, platforms);
            }

            // throttleFirst passes the first click and drops any more within the next 500 ms, so a
            // quick double tap opens the detail only once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activityForDetailStart(TransactionCollectXiaohaoAdapter.this), trade);
                            // When this list sits inside a detail screen, that screen is finished
                            // after starting the new one, so Back skips the old detail.
                            if (activityForInstanceCheck(TransactionCollectXiaohaoAdapter.this) instanceof TransactionXiaoHaoDetailActivity) {
                                activityForFinish(TransactionCollectXiaohaoAdapter.this).finish();
                            }
                        }
                    });

        }
    }

    /**
     * 转换成正方形图片URL
     */
    public final String toSquareImageUrl(String url) {
        // Appends the square_middle image-processing style query to the URL through
        // ImageLoader.appendSuffix.
        return ImageLoader.appendSuffix(url, "?x-oss-process=style/square_middle");
    }
}
