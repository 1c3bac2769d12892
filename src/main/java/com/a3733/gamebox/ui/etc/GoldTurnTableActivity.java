/*
 * Shows the gold wheel: prices on the two draw buttons, the prize names, and a rolling view of top
 * rewards, all from one dial request started in onCreate. Until that request succeeds, dial stays
 * null and the buttons show default prices. The draw and prize buttons check login first and open
 * the login screen instead of sending a request. A draw result opens a dialog whose choice calls
 * raffle again, so repeated draws take the same path.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;
import manager.UserManager2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;

/**
 * 金币转盘: the wheel's prizes and prices (api/gold_dial/goldDialList) with the latest big wins
 * rolling by; one or ten draws for gold (api/gold_dial/raffle, type 1 or 2) show their result in
 * GoldRaffleDialog, whose buttons draw again; 我的奖品 lists the user's wins.
 */
public class GoldTurnTableActivity extends BaseActivity {

    public GoldRewardSwitcher goldRewardSwitcher;
    public TextView tvPrizes;
    public TextView tvRaffleOne;
    public TextView tvRaffleTen;
    /**
     * Null until loadDial gets data; showPrices and the draw dialog both read it.
     */
    public BeanGoldDial dial;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_turn_table;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("金币转盘");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goldRewardSwitcher = findViewById(R.id.goldRewardSwitcher);
        tvPrizes = findViewById(R.id.tvPrizes);
        tvRaffleOne = findViewById(R.id.tvRaffleOne);
        tvRaffleTen = findViewById(R.id.tvRaffleTen);
        // Called before the dial loads so the buttons show defaults at once; loadDial calls it
        // again with the server prices.
        showPrices();
        tvRaffleOne.setOnClickListener(v -> raffle(1));
        tvRaffleTen.setOnClickListener(v -> raffle(2));
        findViewById(R.id.tvMyPrize).setOnClickListener(v -> showMyPrizes());
        // The tips dialog opens before the dial request starts, only when the user manager asks
        // for it.
        if (UserManager2.getInstance().isShowGoldTurnTips()) {
            new GoldTurnTableTipsDialog(activity).show();
        }
        loadDial();
    }

    public void loadDial() {
        ApiManager.getInstance().getGoldDialList(activity, new ApiCallback<JBeanGoldDial>() {
            @Override
            public void onOk(JBeanGoldDial bean) {
                dial = bean.getData();
                // With no data, the screen keeps the default prices and an empty prize text.
                if (dial == null) {
                    return;
                }
                showPrices();
                goldRewardSwitcher.init(activity, dial.getMaxReward());
                StringBuilder prizes = new StringBuilder();
                if (dial.getList() != null) {
                    for (BeanGoldRaffle.ListBean prize : dial.getList()) {
                        // Names are joined with line breaks and no trailing break, so names A and
                        // B give "A\nB".
                        if (prizes.length() > 0) {
                            prizes.append('\n');
                        }
                        prizes.append(prize.getGoodsName());
                    }
                }
                tvPrizes.setText(prizes);
            }
        });
    }

    public void showPrices() {
        tvRaffleOne.setText(String.format(getString(R.string.one_more_time_1),
                dial != null && !TextUtils.isEmpty(dial.getOneGold()) ? dial.getOneGold() : "10"));
        // With no known ten-draw price, the button switches to a fixed string that has no price in
        // it.
        if (dial != null && !TextUtils.isEmpty(dial.getTenGold())) {
            tvRaffleTen.setText(String.format(getString(R.string.ten_gold_coins), dial.getTenGold()));
        } else {
            tvRaffleTen.setText(R.string.ten_gold_coins_2);
        }
    }

    /** type 1 draws once, 2 ten times, as GoldRaffleDialog's buttons ask. */
    public void raffle(int type) {
        // When not logged in, this opens login for a result and sends no draw request.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        ApiManager.getInstance().goldDialRaffle(activity, type, new ApiCallback<JBeanGoldRaffle>() {
            @Override
            public void onOk(JBeanGoldRaffle bean) {
                if (bean.getData() == null) {
                    return;
                }
                // dial is passed as it stands, so it may still be null if the dial request has not
                // succeeded. The index the dialog reports goes back into raffle as the draw type.
                new GoldRaffleDialog(activity, dial, bean.getData().getList())
                        .setOnGoldRaffleChooseWayListener(index -> raffle(index))
                        .show();
            }
        });
    }

    public void showMyPrizes() {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        ApiManager.getInstance().getGoldDialWonList(activity, new ApiCallback<JBeanGoldWon>() {
            @Override
            public void onOk(JBeanGoldWon bean) {
                GoldTrunMyPrizeDialog dialog = new GoldTrunMyPrizeDialog(activity);
                // A missing data object passes null to the dialog rather than an empty list.
                dialog.initData(bean.getData() != null ? bean.getData().getList() : null);
                dialog.show();
            }
        });
    }
}
