/*
 * Shows gift cards in a list and picks, per item, either a coupon-link footer row or a gift row,
 * based on the item's own view type. The holders read the adapter's public fields (game id,
 * empty-search flag, grouping and tip id) at bind time, so only setTipXiaoHaoId forces a redraw.
 * The other setters take effect on the next rebind. A gift row fills its text and icon from the
 * card and shows the code button only when a QQ group is set. Tapping a gift row opens the gift
 * detail screen, and tapping the footer opens the coupon list for the game.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class SearchGiftAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * The game whose coupons the footer opens; while it is null or empty the footer gets no click
     * handler.
     */
    public String gameId;
    public boolean mine;
    /**
     * True by default and turned off through the two-argument constructor; onBind reads it only
     * for positions above zero, where it compares the card with the previous one.
     */
    public boolean groupByClass = true;
    public String tipXiaoHaoId = null;
    /**
     * When true, row icons load the card's game picture instead of the card's own picture.
     */
    public boolean searchEmpty = false;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMine() {
        this.mine = true;
    }

    public void setSearchEmpty(boolean searchEmpty) {
        this.searchEmpty = searchEmpty;
    }

    public SearchGiftAdapter(Activity activity) {
        super(activity);
    }

    public SearchGiftAdapter(Activity activity, boolean groupByClass) {
        super(activity);
        this.groupByClass = groupByClass;
    }

    /**
     * This setter redraws every row at once, because each gift button is handed the tip id during
     * onBind.
     */
    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position, BeanCard item) {
        // The card chooses its own layout: view type 1 gives the footer, and any other value gives
        // the gift row (see onCreate).
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new FooterHolder(inflate(parent, R.layout.item_game_gift_coupon));
        }
        return new ViewHolder(inflate(parent, R.layout.item_search_gift));
    }

    public class FooterHolder extends HMBaseViewHolder {

        @BindView(R.id.llCouponMore)
        LinearLayout llCouponMore;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Without a game id there is nothing to open, so the footer stays inert.
            if (TextUtils.isEmpty(gameId)) return;
            // Taps that come within 500 ms of a handled tap are dropped, so a double tap opens
            // only one screen.
            RxView.clicks(llCouponMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            CouponListActivity.start(activity, gameId);
                        }
                    });
        }

    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvGiftTitle)
        TextView tvGiftTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.btnGiftCode)
        GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Class ids 22, 23 and 24 return false, and any other id, including unknown ones, returns
         * true; a null id throws from the string switch.
         */
        public final boolean isNormalClassId(String classId) {
            switch (classId) {
                case "22":
                case "23":
                case "24":
                    return false;
            }
            return true;
        }

        @Override
        public void onBind(int position) {
            final BeanCard bean = getItem(position);
            if (bean == null) return;

            tvGiftTitle.setText(bean.getTitle());
            // A null or empty title hides its line with GONE, so the row leaves no blank gap.
            tvName.setVisibility(TextUtils.isEmpty(bean.getGame_title()) ? View.GONE : View.VISIBLE);
            tvSubTitle.setVisibility(TextUtils.isEmpty(bean.getGame_subtitle()) ? View.GONE : View.VISIBLE);

            tvName.setText(bean.getGame_title());
            tvSubTitle.setText(bean.getGame_subtitle());

            if (searchEmpty) {
                ImageLoader.load(activity, bean.getGame_titlepic(), ivIcon);
            } else {
                ImageLoader.load(activity, bean.getTitlepic(), ivIcon);
            }

            if (position != 0 && groupByClass) {
                BeanCard preCard = getItem(position - 1);
                // Both the previous card and its class id are dereferenced here, so neither may be
                // null.
                String preClassId = preCard.getClassid();
                String classId = bean.getClassid();
                if (!preClassId.equals(classId) && isNormalClassId(preClassId)) {
                    isNormalClassId(classId);
                }
            }

            // Cards with class id 23 get their description wrapped in a font tag, which
            // Html.fromHtml renders in a fixed colour.
            boolean isJingPing = "23".equals(bean.getClassid());

            String qqQun = bean.getQqQun();
            // With no QQ group the row shows the plain description, and INVISIBLE hides the button
            // while keeping its space in the layout.
            if (isEmpty(qqQun)) {
                tvDescribe.setText(bean.getCardbody());
                btnGiftCode.setVisibility(View.INVISIBLE);

            } else {
                String cardPwd = bean.getCardpass();
                if (!isEmpty(cardPwd)) {
                    if (isJingPing) {
                        tvDescribe.setText(Html.fromHtml("<font color=#A16910>" + bean.getCardbody() + "</font>"));
                    } else {
                        tvDescribe.setText(bean.getCardbody());
                    }
                } else {
                    if (isJingPing) {
                        tvDescribe.setText(Html.fromHtml("<font color=#A16910>" + bean.getCardbody() + "</font>"));
                    } else {
                        tvDescribe.setText(bean.getCardbody());
                    }
                    activity.getString(R.string.gift_bag_code);
                    bean.getCardpass();
                }
                // With a QQ group the button is shown whether or not a code has been received yet.
                btnGiftCode.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the listener; a received code is stored on this card, and the row
            // is redrawn so that refresh sees the new cardpass.
            btnGiftCode.init(activity, new GiftCodeButton.OnCodeReceivedListener() {
                @Override
                public void onCodeReceived(BeanCard card) {
                    bean.setCardpass(card.getCardpass());
                    // getAdapterPosition is read when the code arrives, so it follows the row even
                    // if items have moved since binding.
                    notifyItemChanged(getAdapterPosition());
                }
            });
            btnGiftCode.refresh(bean);
            btnGiftCode.setTipXiaoHaoId(tipXiaoHaoId);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The card is the one captured at bind time, but tipXiaoHaoId is read
                            // from the adapter when the tap happens.
                            GameGiftDetailActivity.start(activity, bean.getId(), tipXiaoHaoId);
                        }
                    });
        }

    }

}
