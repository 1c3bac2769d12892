/*
 * Lists cards that can be redeemed with transfer points for one game. Each row shows the point
 * cost, title, body and value, plus an exchange button whose look depends on whether the card
 * already has a card password. Tapping a row opens the card's gift detail page, and tapping the
 * button sends the exchange request; both send a logged-out user to login first. setBeanGame
 * should be called before an exchange because the game goes into the result dialog, and the host
 * activity keeps its own type so a reply can refresh it.
 */
package com.a3733.gamebox.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.a3733.gamebox.widget.dialog.TransFormExchangeDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameTransFormExChangeAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * Set through setBeanGame and read only when an exchange reply opens the dialog; it is null
     * until then.
     */
    public BeanGame game;
    /**
     * The same object as the base adapter's context, kept with its concrete type for strings,
     * login, dialogs and onRefresh.
     */
    public GameTransFormExChangeActivity activity;

    public GameTransFormExChangeAdapter(GameTransFormExChangeActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TransFormHolder(inflate(parent, R.layout.item_trans_game_select_mode_way_new));
    }

    public void setBeanGame(BeanGame game) {
        this.game = game;
    }

    public class TransFormHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTransFormPoint)
        TextView tvTransFormPoint;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvExChange)
        TextView tvExChange;

        public TransFormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCard beanCard = getItem(position);
            // A null item leaves the row as it was last bound.
            if (beanCard == null) {
                return;
            }

            String zyInt = beanCard.getZyInt();
            String zyWorth = beanCard.getZyWorth();
            // A non-empty card password marks the card as already redeemed. This one flag drives
            // the button text, colour and background, and the click check below.
            boolean isExchange = !TextUtils.isEmpty(beanCard.getCardpass());

            String sZhuanyou = String.format(activity.getString(R.string.consume_transform_game_point), zyInt);
            // The point count is inserted into the formatted string, and that same substring is
            // coloured orange.
            ClickFilter.highlight(tvTransFormPoint, sZhuanyou, zyInt, R.color.color_orange);

            tvTitle.setText(beanCard.getTitle());

            tvDesc.setText(beanCard.getCardbody());

            tvReachMoney.setText(String.format(activity.getString(R.string.package_value), zyWorth));

            tvExChange.setText(activity.getString(isExchange ? R.string.redeemed : R.string.exchange));
            // 0xffaaaaaa gives grey text for a redeemed card; 0xffffffff gives white text
            // otherwise.
            tvExChange.setTextColor(isExchange ? 0xffaaaaaa : 0xffffffff);
            tvExChange.setBackgroundResource(isExchange ?
                    R.drawable.shape_gray_radius_6_solid : R.drawable.shape_gradient_theme_r6);

            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Both click handlers check login at click time rather than bind time,
                            // so a user who logs in later gets through without a rebind.
                            if (!UserManager.getInstance().isLogin()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }

                            GameGiftDetailActivity.start(activity, beanCard.getId());
                        }
                    });

            // The exchange button redeems the card with transfer points; a redeemed card stays as it is.
            RxView.clicks(tvExChange).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager.getInstance().isLogin()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            if (isExchange) {
                                return;
                            }
                            BeanTransFormExChange change = new BeanTransFormExChange();
                            // The card id string is parsed to int here and turned back into a
                            // string in exchange.
                            change.setId(Integer.parseInt(beanCard.getId()));
                            exchange(game, change);
                        }
                    });
        }

        public final void exchange(BeanGame game, BeanTransFormExChange change) {
            int id = change.getId();
            ApiManager.getInstance().transFormExchange(activity, String.valueOf(id),
                    new ApiCallback<JBeanTransFormExChange>() {
                        @Override
                        public void onOk(JBeanTransFormExChange jBeanTransFormExchange) {
                            // A null result is ignored; otherwise the dialog is shown and the
                            // code is read.
                            if (jBeanTransFormExchange == null) {
                                return;
                            }
                            new TransFormExchangeDialog(activity, game, jBeanTransFormExchange).show();
                            // Codes 1 and 2 switch the button to the redeemed style at once, and
                            // any other code sets it back to the exchange style. The list is
                            // refreshed in both cases.
                            int Code = jBeanTransFormExchange.getCode();
                            activity.onRefresh();
                            if (Code == 1 || Code == 2) {
                                tvExChange.setText(R.string.redeemed);
                                tvExChange.setTextColor(0xffaaaaaa);
                                tvExChange.setBackgroundResource(R.drawable.shape_gray_radius_6_solid);
                            } else {
                                tvExChange.setText(R.string.exchange);
                                tvExChange.setTextColor(0xffffffff);
                                tvExChange.setBackgroundResource(R.drawable.shape_gradient_theme_r6);
                            }
                        }

                        @Override
                        public boolean isShowErrToast() {
                            // Returns false so errors are reported through the dialog in onNg
                            // rather than as a toast.
                            return false;
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            // The failure message is shown in the dialog, and the button keeps its
                            // current style.
                            new TransFormExchangeDialog(activity, msg).show();
                        }
                    });
        }

    }

}
