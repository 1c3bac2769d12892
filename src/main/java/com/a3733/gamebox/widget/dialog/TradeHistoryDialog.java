/*
 * Dialog that lists history in two sections, trade records and pick-up records. A caller passes
 * both lists to getTradeHistory, which shows or hides each section and fills it through
 * fillHistoryList and createHistoryItem. It then shows the dialog, or, when both lists are empty,
 * shows a toast and leaves the dialog closed. The divider between the sections appears only when
 * both have data, and the close icon is the only click handled.
 */
package com.a3733.gamebox.widget.dialog;

import image.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.TimeUtils;
import util.ToastUtils;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanTradeHistory;

import java.util.List;

/**
 * 交易记录的dialog
 */
public class TradeHistoryDialog extends Dialog {

    @BindView(R.id.llTrade)
    LinearLayout llTrade;
    @BindView(R.id.llPickUp)
    LinearLayout llPickUp;
    @BindView(R.id.layoutContainerTrade)
    LinearLayout layoutContainerTrade;
    @BindView(R.id.layoutContainerPickUp)
    LinearLayout layoutContainerPickUp;
    @BindView(R.id.line)
    View line;

    /**
     * Kept for inflating rows, loading avatars and reading strings.
     */
    private Activity activity;

    public TradeHistoryDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View itemView = View.inflate(context, R.layout.trade_dialog_history, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        setContentView(itemView);
        // The back key may cancel the dialog.
        setCancelable(true);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 填充数据
     *
     * @param layoutContainer 装载数据的容器
     * @param list            数据
     */
    private void fillHistoryList(LinearLayout layoutContainer, List<BeanTradeHistory> list) {

        // Null or empty input hides the container; getTradeHistory already checks this before
        // calling, so here it only matters for other callers.
        if (list == null || list.size() == 0) {
            layoutContainer.setVisibility(View.GONE);
            return;
        }

        layoutContainer.setVisibility(View.VISIBLE);
        // Old rows are removed first, so calling again with new data replaces the list instead of
        // adding to it.
        layoutContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = createHistoryItem(list.get(i));
            layoutContainer.addView(view);
        }
    }

    /**
     * 创建数据
     *
     * @return 填充好数据的 View
     */
    private View createHistoryItem(BeanTradeHistory bean) {
        View view = View.inflate(activity, R.layout.item_trade_dialog_history_child, null);
        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        TextView tvUsername = view.findViewById(R.id.tvUsername);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvUpdateTime = view.findViewById(R.id.tvUpdateTime);

        ImageLoader.load(activity,bean.getAvatar(),ivUserAvatar);
        tvUsername.setText(bean.getNickname());
        // The amount is shown as "¥" followed by getRmb() exactly as returned, with no number
        // formatting.
        tvMoney.setText("¥" + bean.getRmb());
        tvUpdateTime.setText(TimeUtils.format(bean.getUpdateTime(), TimeUtils.DEFAULT_FORMAT));

        return view;
    }

    /**
     * 显示交易记录，没有记录时给出提示
     *
     * @param listTrade  交易记录
     *
     * @param listPickUp pick-up 记录
     */
    public void getTradeHistory(List<BeanTradeHistory> listTrade, List<BeanTradeHistory> listPickUp) {

        // Counts the non-empty sections, from 0 to 2: 2 shows the divider, 1 or 2 shows the
        // dialog, and 0 shows only the toast.
        int hasData = 0;
        if (listTrade != null && listTrade.size() > 0) {
            llTrade.setVisibility(View.VISIBLE);
            fillHistoryList(layoutContainerTrade, listTrade);
            hasData++;
        } else {
            llTrade.setVisibility(View.GONE);
        }

        if (listPickUp != null && listPickUp.size() > 0) {
            llPickUp.setVisibility(View.VISIBLE);
            fillHistoryList(layoutContainerPickUp, listPickUp);
            hasData++;
        } else {
            llPickUp.setVisibility(View.GONE);
        }
        line.setVisibility(hasData > 1 ? View.VISIBLE : View.GONE);

        if (hasData > 0) {
            // The dialog shows itself here, so callers need not call show() after this method.
            show();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.no_trumpet_history));
        }
    }

    @OnClick({R.id.ivClose})
    public void onClick(View v) {
        // Taps that ClickUtils treats as too fast are dropped before the switch, on top of the
        // binder's debouncing listener.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

}
