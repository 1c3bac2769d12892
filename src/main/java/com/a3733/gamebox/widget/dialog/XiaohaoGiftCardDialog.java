/*
 * Extends the sub-account picker so that picking an account takes the gift card for it. The
 * constructor registers take as the select listener. Take asks the server for a card number with
 * the card id and the account id as a string, and forwards the reply to the action listener: on
 * success the reply's own code, data and message, on failure the error code, null and the message.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean;

/**
 * Picks the sub-account that takes a gift pack, then takes the pack for it; the result (code, the
 * card on success or null, message) goes to the action listener.
 */
public class XiaohaoGiftCardDialog extends XiaohaoGiftSelectDialog {

    public interface OnActionListener {
        void onAction(int code, BeanCard data, String msg);
    }

    private final Activity activity;
    private final BeanCard card;
    private OnActionListener actionListener;
    private int actionType;

    public XiaohaoGiftCardDialog(Activity activity, BeanCard card) {
        super(activity);
        this.activity = activity;
        this.card = card;
        setOnSelectListener(this::take);
    }

    /**
     * Same as the parent's two-argument form with null as the second argument.
     */
    public void initData(java.util.List<XiaoHaoAccountBean> accounts) {
        initData(accounts, null);
    }

    /**
     * Without an action listener the card is still taken, but the reply goes nowhere.
     */
    public void setOnActionListener(int actionType, OnActionListener listener) {
        this.actionType = actionType;
        this.actionListener = listener;
    }

    private void take(XiaoHaoAccountBean account) {
        // A null card or account makes the pick do nothing, with no call to the listener.
        if (card == null || account == null) {
            return;
        }
        ApiManager.getInstance().getCardNumber(card.getId(), String.valueOf(account.getId()), activity,
                new ApiCallback<JBeanGetCardNumber>() {
                    @Override
                    public void onOk(JBeanGetCardNumber bean) {
                        if (actionListener != null) {
                            // The listener gets the reply's own code and data as they arrived.
                            actionListener.onAction(bean.getCode(), bean.getData(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (actionListener != null) {
                            actionListener.onAction(code, null, msg);
                        }
                    }
                });
    }
}
