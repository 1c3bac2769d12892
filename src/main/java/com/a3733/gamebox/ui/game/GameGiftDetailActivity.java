/*
 * Shows one gift card and lets a logged-in user take its code. start puts id, and optionally xhId,
 * into the intent, and readIntentExtras reads them back. onCreate binds the views and calls
 * loadDetail, whose response fills card and the views through bindCard. takeCard does one of three
 * things: it sends the user to login, reshows a code the user already holds, or asks getCardNumber
 * for a code, then merges it into card, rebinds and opens the copy dialog through showCode. The
 * card field is shared by all of these and stays null until a response arrives.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import image.ImageLoader;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;

/**
 * 礼包详情: one gift's content and how many are left (api/card/read); 领取 takes its code
 * (api/card/get) and shows it in the copy dialog.
 */
public class GameGiftDetailActivity extends BaseActivity {

    public String id;
    /**
     * Null when the activity is opened through the two-argument start; it is passed unchanged to
     * both card requests.
     */
    public String xhId;
    /**
     * Null until loadDetail or getCardNumber returns data; bindCard and showCode read it without a
     * null check.
     */
    public BeanCard card;

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvGameTitle;
    public TextView tvRemain;
    public TextView tvContent;
    public TextView tvCode;
    public TextView btnGet;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("id", id);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String id, String xhId) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("xhId", xhId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_gift_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        xhId = intent.getStringExtra("xhId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("礼包详情");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvGameTitle = findViewById(R.id.tvGameTitle);
        tvRemain = findViewById(R.id.tvRemain);
        tvContent = findViewById(R.id.tvContent);
        tvCode = findViewById(R.id.tvCode);
        btnGet = findViewById(R.id.btnGet);
        // The listener is set before the detail loads, so a tap before then reaches getCardNumber
        // with card still null.
        btnGet.setOnClickListener(v -> takeCard());
        loadDetail();
    }

    public void loadDetail() {
        ApiManager.getInstance().getCardDetail(id, xhId, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber bean) {
                card = bean.getData();
                // A response without data leaves the views exactly as the layout defines them.
                if (card != null) {
                    bindCard();
                }
            }
        });
    }

    public void bindCard() {
        tvTitle.setText(card.getTitle());
        // When the nested game is present, its title and picture override the card's own titlegame
        // and titlepic fields.
        String gameTitle = card.getGame() != null ? card.getGame().getTitle() : card.getTitlegame();
        tvGameTitle.setText(gameTitle);
        String icon = card.getGame() != null ? card.getGame().getTitlepic() : card.getTitlepic();
        ImageLoader.loadRound(activity, icon, ivIcon, 12.0F, R.drawable.shape_place_holder);
        tvRemain.setText(getString(R.string.welfare_remain, card.getRemain()));
        tvContent.setText(card.getCardbody());
        // A non-empty cardpass means this user already holds the code; it decides both the code
        // line and the button label.
        boolean taken = !TextUtils.isEmpty(card.getCardpass());
        tvCode.setVisibility(taken ? View.VISIBLE : View.GONE);
        // Clearing the text when the code line is hidden keeps a code from an earlier bind from
        // lingering.
        tvCode.setText(taken ? getString(R.string.welfare_gift_code, card.getCardpass()) : "");
        btnGet.setText(taken ? R.string.welfare_got : R.string.welfare_get);
    }

    public void takeCard() {
        if (!UserManager.getInstance().isLogin()) {
            // Without login it opens the login screen and sends no card request.
            LoginActivity.startForResult(activity);
            return;
        }
        // A code the user already has is shown again without another request.
        if (card != null && !TextUtils.isEmpty(card.getCardpass())) {
            showCode();
            return;
        }
        ApiManager.getInstance().getCardNumber(id, xhId, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber bean) {
                BeanCard got = bean.getData();
                // If the detail has not arrived yet, the returned card becomes card. Otherwise
                // only its cardpass is copied, so the title, remain and content from loadDetail
                // are kept.
                if (card == null) {
                    card = got;
                } else if (got != null) {
                    card.setCardpass(got.getCardpass());
                }
                // Nothing is shown when both cards are null; the callback has no failure handler
                // here.
                if (card != null) {
                    bindCard();
                    showCode();
                }
            }
        });
    }

    public void showCode() {
        GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
        dialog.setBeanCard(card);
        dialog.setCode(card.getCardpass());
        dialog.setTip(null);
        dialog.show();
    }
}
