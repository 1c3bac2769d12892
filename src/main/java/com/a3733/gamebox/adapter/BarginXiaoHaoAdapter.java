/*
 * Shows BeanXiaoHaoTrade records as item_xiaohao_bargin rows with the game title, a rounded square
 * cover, server area, payment time, a price with a smaller currency sign, and platform icons.
 * onCreate inflates the layout into a ViewHolder whose fields ButterKnife fills. onBind then reads
 * the item at that position and fills those views. It also subscribes a throttled click that opens
 * XiaoHaoDetailActivity for the trade. Cover URLs go through buildSquareImageUrl, which appends a
 * square-style image suffix.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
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

public class BarginXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BarginXiaoHaoAdapter(Activity context) {
        super(context);
        // Fixed to true here; BuyXiaoHao2Adapter lets its caller choose this flag instead.
        appList = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new BarginXiaoHaoAdapter.ViewHolder(inflate(parent, R.layout.item_xiaohao_bargin));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameServer)
        TextView tvGameServer;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding; they stay
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            final BeanXiaoHaoTrade trade = BarginXiaoHaoAdapter.this.getItem(position);
            // A null item skips every view update, so a recycled row keeps its old texts and
            // image. The click listener is still attached, with a null trade.
            if (trade != null) {
                long startTime = trade.getPayTime();
                float price = trade.getPrice();
                String serverName = trade.getGameArea();
                BeanGame game = trade.getGame();
                if (game != null) {
                    String cover = game.getTitlepic();
                    GameTitleBinder.bindTitle(tvGameName,
                            tvSubTitle, game);
                    // An empty cover loads nothing, leaving whatever image the recycled view
                    // already showed.
                    if (!BarginXiaoHaoAdapter.this.isEmpty(cover)) {
                        String squareImageUrl = BarginXiaoHaoAdapter.this.buildSquareImageUrl(cover);
                        ImageLoader.loadRounded(activity, squareImageUrl, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                    }
                }
                // The server area is substituted into the regional_service format string; a null
                // area prints as "null".
                tvGameServer.setText(String.format(activity.getString(R.string.regional_service), serverName));
                String format = TimeUtils.format(startTime, TimeUtils.TRANSACTION_FORMAT);
                tvPutOnDays.setText(String.format(activity.getString(R.string.transaction_time_placeholder), format));
                // Float concatenation keeps one decimal for whole values: price 10 gives "￥10.0",
                // and 12.5 gives "￥12.5".
                SpannableString sp = new SpannableString("￥" + price);
                // The span covers index 0 up to 1, so only the currency sign is drawn at 12 dp
                // converted to pixels. The digits keep the TextView's own size.
                sp.setSpan(new AbsoluteSizeSpan(DensityUtil.toPx(12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(sp);
                List<BeanPlatform> platforms = trade.getPlatforms();
                GameTitleBinder.bindPlatforms(activity, platformContainer, platforms);
            }

            // throttleFirst passes the first tap and drops any further taps within the next 500
            // ms, so a double tap opens only one detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            XiaoHaoDetailActivity.start(activity, trade);
                            // When this list is hosted inside a detail screen, that screen is
                            // closed after the new one starts, so detail screens do not stack up.
                            if (activity instanceof XiaoHaoDetailActivity) {
                                activity.finish();
                            }
                        }
                    });
        }
    }

    /**
     * Appends the style query that asks the image server for the square_middle variant. onBind
     * uses it for cover URLs.
     */
    public final String buildSquareImageUrl(String cover) {
        return ImageLoader.appendSuffix(cover, "?x-oss-process=style/square_middle");
    }
}
