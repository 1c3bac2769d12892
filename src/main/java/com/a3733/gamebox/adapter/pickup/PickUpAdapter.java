/*
 * Shows pick-up offers (BeanPickUp) as a list with one item_pick_up row each. onCreate inflates a
 * row and wraps it in ViewHolder, whose fields ButterKnife fills from the layout. onBind reads the
 * item at its position and writes price, server area, an info line, game icon, title, platforms
 * and a sell label into those views. The mode field, set in the constructor and read on every
 * bind, picks what the info line shows. Tapping a row opens PickUpDetailActivity for that item.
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
import util.TimeUtils;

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

public class PickUpAdapter extends HMBaseAdapter<BeanPickUp> {

    // 0: show trumpet info, 1: show transaction time
    public int mode;

    /**
     * mode should be 0 or 1, because onBind sets no info text for any other value.
     */
    public PickUpAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_pick_up));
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
            // only, so for rmb "30" the text is "￥30", and just the sign is resized while the
            // digits keep the view's own size.
            spanRmb = new SpannableString("￥" + rmb);
            spanRmb.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(12.0F)),
                    0, "￥".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spanRmb);

            // regional_service is a format string whose placeholder receives the game area.
            tvServerArea.setText(String.format(activity.getString(R.string.regional_service),
                    item.getGameArea()));

            if (mode == 0) {
                String paySum = item.getPaySum();
                // Built as HTML so the day count and the pay sum render in orange #FE6600. For 30
                // days and a sum of 100, only "30" and "100" sit in font tags, between the plain
                // string resources.
                String text = activity.getString(R.string.the_trumpet_has_been_created)
                        + "<font color=#FE6600>" + item.getXhDays() + "</font>"
                        + activity.getString(R.string.day) +"，"
                        + "<font color=#FE6600>" + paySum + "</font>";
                tvInfo.setText(Html.fromHtml(text));
            } else if (mode == 1) {
                // Shows the item's update time, formatted with TimeUtils.pattern, inside
                // transaction_time_placeholder.
                String text = String.format(activity.getString(R.string.transaction_time_placeholder),
                        TimeUtils.format(item.getUpdateTime(), TimeUtils.pattern));
                tvInfo.setText(text);
            }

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
