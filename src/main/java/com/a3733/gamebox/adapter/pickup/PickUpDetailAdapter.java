/*
 * Shows pick-up offers (BeanPickUp) as a list with rows from item_pick_up_detail. Each row is
 * bound like a PickUpAdapter row, except that the info line always shows the trumpet age and pay
 * sum, with no mode choice. onCreate inflates a row and wraps it in ViewHolder, whose
 * ButterKnife-bound fields onBind fills from the item at its position. Tapping a row opens
 * PickUpDetailActivity for that item.
 */
package com.a3733.gamebox.adapter.pickup;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.ui.pickup.PickUpDetailActivity;
import com.a3733.gamebox.widget.GameStatusTradeView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PickUpDetailAdapter extends HMBaseAdapter<BeanPickUp> {

    public PickUpDetailAdapter(Activity activity, boolean showDetail) {
        super(activity);
        this.showDetail = showDetail;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_pick_up_detail));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvServerArea)
        TextView tvServerArea;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.ivStatusTrade)
        GameStatusTradeView ivStatusTrade;

        @BindView(R.id.tvSell)
        TextView tvSell;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanPickUp item = getItem(position);
            // A null item ends binding early, leaving the row's views with whatever they showed
            // before.
            if (item == null) {
                return;
            }

            String rmb = item.getRmb();
            SpannableString spanRmb;
            // Prefixes the price with a currency sign drawn at 12sp. The span covers index 0 to 1
            // only, so for rmb "30" just the sign in "￥30" is resized.
            spanRmb = new SpannableString("￥" + rmb);
            spanRmb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(12.0F)),
                    0, "￥".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spanRmb);

            // regional_service is a format string whose placeholder receives the game area.
            tvServerArea.setText(String.format(activity.getString(R.string.regional_service),
                    item.getGameArea()));

            String paySum = item.getPaySum();
            // HTML colours the day count and the pay sum orange #FE6600. For 30 days and a sum of
            // 100, only "30" and "100" sit in font tags.
            String text = activity.getString(R.string.the_trumpet_has_been_created)
                    + "<font color=#FE6600>" + item.getXhDays() + "</font>"
                    + activity.getString(R.string.day) + "，"
                    + "<font color=#FE6600>" + paySum + "</font>";
            tvInfo.setText(Html.fromHtml(text));

            final BeanGame game = item.getGame();
            // Only the icon and title views are passed here; the other view slots are given null.
            GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, null,
                    null, null, null, null, null, null);
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);
            List<BeanPlatform> platforms = item.getPlatforms();
            GameTitleBinder.bindPlatforms(activity, platformContainer, platforms);

            // The sell label shows only when the game's getDisXhTrade() is 0; otherwise it is
            // hidden and takes no space.
            tvSell.setVisibility(game.getDisXhTrade() == 0 ? View.VISIBLE : View.GONE);

            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap opens the detail screen once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            PickUpDetailActivity.start(activity, item);
                        }
                    });
        }
    }
}
