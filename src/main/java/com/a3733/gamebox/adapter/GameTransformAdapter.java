/*
 * Lists BeanGame items as rows showing a game's gift-pack total, summed worth and a type-dependent
 * text, all styled with fixed colours and sizes. onCreate inflates one row layout and wraps it in
 * GameTransformHolder, whose fields ButterKnife fills. onBind reads the item at the position,
 * fills text through two shared binders plus its own setters, and uses the game's zhuanyouType to
 * choose between a contact button and a welfare panel. The same type also decides where a row tap
 * leads, so the visible button and the tap target agree for each item.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GameTitleBinder;
import app.adpopup.ContactHelper2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.jakewharton.rxbinding2.view.RxView;

import util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameTransformAdapter extends HMBaseAdapter<BeanGame> {

    public GameTransformAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses this one layout, and viewType is not consulted.
        View view = inflate(parent, R.layout.item_trans_form_game_into_new);
        return new GameTransformHolder(view);
    }


    public class GameTransformHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvContact)
        TextView tvContact;
        @BindView(R.id.llWelfare)
        View llWelfare;

        public GameTransformHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(int position) {
            // A null item returns before any view is touched or any click handler is attached.
            final BeanGame game = getItem(position);
            if (game == null) return;

            final int zhuanyouType = game.getZhuanyouType();
            int total = game.getCardCount();
            String money = game.getSumWorth();

            // The count is put into the string resource and the result is parsed as HTML, so any
            // markup in that resource is rendered. For a card count of 3, the placeholder receives
            // 3.
            tvTotal.setText(Html.fromHtml(String.format(
                    activity.getString(R.string.gift_pack_in_total_new),total)));
            tvMoney.setText(String.valueOf(money));
            tvDesc.setText(game.getZhuanyouText());


            // Both shared binders run before the styling below. The colour, size, bold and padding
            // set afterwards are therefore what the title and subtitle end up with, whatever the
            // binders apply.
            GameItemBinder.bind( activity, game, null,tvTitle, null,tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            GameTitleBinder.bind( tvTitle, tvSubTitle, game);

            ImageLoader.loadRoundedImage(activity, game.getTitlepic(), ivGameIcon,12,R.drawable.shape_place_holder);
            // setTextSize with a single argument uses sp, so 14 here and 11f below are sp values
            // scaled by the user's font setting.
            tvTitle.setTextColor(Color.parseColor("#191B1F"));
            tvTitle.setTextSize(14);
            tvTitle.getPaint().setFakeBoldText(true);
            tvSubTitle.setBackgroundResource(R.drawable.shape_e3e5e8_co4);
            tvSubTitle.setTextColor(Color.parseColor("#93999F"));
            tvSubTitle.setTextSize(11f);
            // Padding is 4dp on the left and right and 2dp on the top and bottom, each converted
            // to pixels for the current density.
            tvSubTitle.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(2), DensityUtil.dp2px(4), DensityUtil.dp2px(2));

            // The icon's layout params are set to 64dp square on every bind.
            ivGameIcon.getLayoutParams().height = DensityUtil.dp2px(64);
            ivGameIcon.getLayoutParams().width = DensityUtil.dp2px(64);


            // type 2 shows the contact button instead of the welfare panel
            if(zhuanyouType == 2){
                tvContact.setVisibility(View.VISIBLE);
                llWelfare.setVisibility(View.GONE);
            }else{
                tvContact.setVisibility(View.GONE);
                llWelfare.setVisibility(View.VISIBLE);
            }

            // throttleFirst forwards the first click and drops any further clicks in the next 1000
            // ms, so a double tap opens one screen. A new subscription is made on every bind.
            RxView.clicks(tvContact)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The contact helper opens only for a signed-in user. Otherwise the
                            // login screen is started for a result instead.
                            if (UserManager.getInstance().isLoggedIn()) {
                                ContactHelper2.openContact(activity);
                            } else {
                                LoginActivity.startForResult(activity);
                            }
                        }
                    });

            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // zhuanyouType was captured at bind time. A type 2 row opens the game
                            // detail screen, matching the contact button shown above, and every
                            // other type opens the exchange screen.
                            if(zhuanyouType == 2){
                                GameDetailActivity.start(activity, game);
                            }else{
                                GameTransFormExChangeActivity.start(activity, game);
                            }

                        }
                    });
        }

    }
}
