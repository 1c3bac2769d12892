/*
 * Shows concluded account trades as rows, using the transaction_item_conclusion layout. A row has
 * a game name, the trade title, a date line, a sale price and a struck-through recharge total.
 * onBind reads one BeanXiaoHaoTrade and picks the date line from the pay time or the show time. It
 * attaches a throttled click that opens TransactionXiaoHaoDetailActivity, and it finishes the
 * current screen when that screen is itself a detail screen. The static accessors all hand back
 * the inherited mActivity.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import image.ImageLoader;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransactionConclusionAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TransactionConclusionAdapter(Activity activity) {
        super(activity);
        // Turns on the inherited showFooter flag for every instance.
        this.showFooter = true;
    }

    /**
     * These static helpers add no logic. squareImageUrlOf delegates to toSquareImageUrl, and each
     * activityFor method returns mActivity for a different call site.
     */
    public static String squareImageUrlOf(TransactionConclusionAdapter adapter, String url) {
        return adapter.toSquareImageUrl(url);
    }

    public static Activity activityForTransactionTime(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForShelfTime(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForImageLoad(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForDetailStart(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForInstanceCheck(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    public static Activity activityForFinish(TransactionConclusionAdapter adapter) {
        return adapter.mActivity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.transaction_item_conclusion));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvRecharge)
        TextView tvRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // A null item skips all view updates, but the click handler is still attached with the
            // null trade.
            final BeanXiaoHaoTrade trade = getItem(position);

            if (trade != null) {

                long addTime = trade.getPayTime();
                float price = trade.getPrice();

                BeanGame game = trade.getGame();
                if (null != game) {
                    String title = game.getTitle();
                    tvGameName.setText(title);
                }

                // A pay time above zero means the trade was paid, so the row shows it as the
                // transaction time. Zero or less falls back to the show time under the shelf-time
                // label. For example, a pay time of 0 shows the show time.
                if (addTime > 0){
                    String transTime = TimeUtils.format(addTime, TimeUtils.DATE_PATTERN);
                    tvPutOnDays.setText(String.format(activityForTransactionTime(TransactionConclusionAdapter.this).getString(R.string.transaction_time_placeholder), transTime));
                }else {
                    String showTime = TimeUtils.format(trade.getShowTime(), TimeUtils.DATE_PATTERN);
                    tvPutOnDays.setText(String.format(activityForShelfTime(TransactionConclusionAdapter.this).getString(R.string.shelf_time_placeholder), showTime));
                }

                // The float is turned into text by concatenation, so 9.9f becomes "￥9.9". The span
                // makes only the leading yen sign 60% size.
                SpannableString sp1 = new SpannableString("￥" + price);
                sp1.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(sp1);

                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // recharge total is drawn crossed out.
                tvRecharge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                String paySum = trade.getPaySum();
                // The same yen-sign shrink is used for the recharge text, which comes from the pay
                // sum string as given.
                SpannableString sp2 = new SpannableString("￥" + paySum);
                sp2.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRecharge.setText(sp2);

                tvTitle.setText(trade.getTitle());

                List<String> images = trade.getImages();
                if (null != images) {
                    // Only the first image is loaded. It goes through the square URL form, with 6f
                    // corner rounding and a shape placeholder. An empty or null list leaves the
                    // ImageView unchanged.
                    if (!images.isEmpty()) {
                        String s = images.get(0);
                        ImageLoader.loadRounded(activityForImageLoad(TransactionConclusionAdapter.this), toSquareImageUrl(s), ivImgPic, 6f, R.drawable.shape_place_holder);
                    }
                }
            }

            // This is subscribed on each bind. A click passes through and further clicks within
            // 500 ms are dropped.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activityForDetailStart(TransactionConclusionAdapter.this), trade);
                            // Finishing an enclosing detail activity after starting the new one
                            // keeps detail screens from stacking.
                            if (activityForInstanceCheck(TransactionConclusionAdapter.this) instanceof TransactionXiaoHaoDetailActivity) {
                                activityForFinish(TransactionConclusionAdapter.this).finish();
                            }
                        }
                    });

        }
    }

    /**
     * 转换成正方形图片URL
     */
    public final String toSquareImageUrl(String url) {
        // Adds the square_middle style query to the image URL through ImageLoader.appendSuffix.
        return ImageLoader.appendSuffix(url, "?x-oss-process=style/square_middle");
    }
}
