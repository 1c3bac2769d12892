/*
 * Builds a dialog in code that lists sub-accounts by nickname in a scrolling column under a title,
 * with a cancel button below. initData fills the column and can be called again, because it clears
 * the earlier rows first. Each row dismisses the dialog and then passes its account to the
 * listener stored by setOnSelectListener. The listener is read at tap time, so it can be set
 * before or after initData.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean;

import java.util.List;

/** Picks the game sub-account that receives a gift; the picked account goes to the listener. */
public class XiaohaoGiftSelectDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(XiaoHaoAccountBean bean);
    }

    /**
     * Kept so initData can build rows and convert dp sizes after construction.
     */
    private final Activity activity;
    /**
     * The column inside the ScrollView holds only the account rows, so clearing it leaves the
     * title and the cancel button in place.
     */
    private final LinearLayout list;
    private OnSelectListener listener;

    public XiaohaoGiftSelectDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "选择领取的小号"));
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DialogViews.dp(activity, 12);
        card.addView(scroll, lp);
        TextView btnCancel = DialogViews.button(activity, "取消", false);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogViews.dp(activity, 40));
        blp.topMargin = DialogViews.dp(activity, 12);
        card.addView(btnCancel, blp);
        DialogViews.setCentered(this, card, 0.8f);
        btnCancel.setOnClickListener(v -> dismiss());
    }

    /** Lists the accounts; the one whose xhId is selectedXhId is marked. */
    public void initData(List<XiaoHaoAccountBean> accounts, String selectedXhId) {
        // Clearing first makes a repeated call replace the rows rather than add to them; a null
        // list leaves the column empty.
        list.removeAllViews();
        if (accounts == null) {
            return;
        }
        int pad = DialogViews.dp(activity, 12);
        for (final XiaoHaoAccountBean bean : accounts) {
            TextView tv = new TextView(activity);
            tv.setText(bean.getNickname());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A null or empty selectedXhId marks no row; otherwise every row whose xhId equals it
            // exactly is coloured, so duplicate ids would all be marked.
            boolean selected = !TextUtils.isEmpty(selectedXhId) && selectedXhId.equals(bean.getXhId());
            tv.setTextColor(selected ? DialogViews.COLOR_MAIN : Color.parseColor("#333333"));
            tv.setPadding(0, pad, 0, pad);
            tv.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs; with no listener set, a tap
                // only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onSelect(bean);
                }
            });
            list.addView(tv);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
