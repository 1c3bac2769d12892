/*
 * Moves a gift-pack button between take, sold-out and copy states, based on the BeanCard it shows.
 * update derives the text and enabled state from the card, the loading flag, myGiftList and the
 * custom take text. onClick either copies an existing code to the clipboard or asks the server for
 * one through ApiManager. A received code is written into the held card, so the next update shows
 * the copy state, and the listener gets the server's card.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;

/**
 * The button of a gift pack: "领取" takes the code from the server and hands it to the listener;
 * once the pack has a code the button copies it.
 */
public class GiftCodeButton extends AppCompatTextView implements View.OnClickListener {

    public interface OnCodeReceivedListener {
        void onCodeReceived(BeanCard card);
    }

    private Activity activity;
    private OnCodeReceivedListener listener;
    private BeanCard card;
    private boolean myGiftList;
    private String tipXiaoHaoId;
    private boolean loading;
    private String getCardText;

    public GiftCodeButton(Context context) {
        this(context, null);
    }

    public GiftCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void init(Activity activity, OnCodeReceivedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void refresh(BeanCard card) {
        this.card = card;
        update();
    }

    /** The text of the take state, in place of "领取". */
    public void setGetCardText(String text) {
        getCardText = text;
        update();
    }

    /** Shows the card, to be taken on a click; the listener hears of the code received. */
    public void setCard(BeanCard card, OnCodeReceivedListener listener) {
        this.listener = listener;
        // A card set without init still gets an Activity for the server call when the view's
        // context is one.
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        refresh(card);
    }

    public void setMyGiftList(boolean myGiftList) {
        this.myGiftList = myGiftList;
        update();
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
    }

    private boolean hasCode() {
        return card != null && !TextUtils.isEmpty(card.getCardpass());
    }

    private void update() {
        if (card == null) {
            setText("");
            return;
        }
        // In the my-gift list the copy state is shown even without a code, but the button stays
        // disabled until a code exists.
        if (hasCode() || myGiftList) {
            setText("复制");
            setEnabled(hasCode());
        } else if (card.getRemain() <= 0) {
            setText("已领完");
            setEnabled(false);
        } else {
            setText(loading ? "领取中" : getCardText != null ? getCardText : "领取");
            setEnabled(!loading);
        }
    }

    @Override
    public void onClick(View v) {
        if (card == null) {
            return;
        }
        if (hasCode()) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("code", card.getCardpass()));
            Toast.makeText(getContext(), "礼包码已复制", Toast.LENGTH_SHORT).show();
            return;
        }
        // Skips a second request while one is pending, and never sends a request from the my-gift
        // list.
        if (loading || myGiftList) {
            return;
        }
        // Calling update right after setting loading shows "领取中" and disables the button until the
        // call answers.
        loading = true;
        update();
        ApiManager.getInstance().takeCard(card.getId(), tipXiaoHaoId, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber bean) {
                loading = false;
                BeanCard received = bean.getData();
                if (received != null && !TextUtils.isEmpty(received.getCardpass())) {
                    // Only a non-empty code is kept. An answer without one leaves the card
                    // unchanged and does not call the listener.
                    card.setCardpass(received.getCardpass());
                    if (listener != null) {
                        listener.onCodeReceived(received);
                    }
                }
                update();
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed call only restores the take state, so the user can tap again.
                loading = false;
                update();
            }
        });
    }
}
