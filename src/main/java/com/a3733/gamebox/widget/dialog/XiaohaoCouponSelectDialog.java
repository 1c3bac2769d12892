/*
 * Shows a dialog where the user picks one game sub-account from a list and, when a coupon is set,
 * checks whether that account can still claim it. initData stores the account list and the current
 * choice, then updateAccountView fills the account field, falling back to the first account, and
 * queries the coupon status for it. Tapping the account field opens AccountPopup, a drop-down
 * whose item clicks write back the selection and refresh the view. The confirm button hands the
 * chosen account to the listener and dismisses. All clicks pass through one handler that drops
 * rapid repeats and anything while the popup is open.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;

import java.util.List;

public class XiaohaoCouponSelectDialog extends Dialog {

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.tvXiaohaoTag)
    TextView tvXiaohaoTag;

    @BindView(R.id.tvXiaohao)
    TextView tvXiaohao;

    @BindView(R.id.btnGet)
    TextView btnGet;

    public final int GREEN_STYLE = 0;

    public Activity activity;

    public interface OnAccountSelectListener {
        void onAccountSelected(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account);
    }

    public OnAccountSelectListener selectListener;
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts;
    public AccountPopup accountPopup;
    public JBeanAllCoupon.DataBean.BeanAllCoupon coupon;

    /**
     * Builds a no-title, transparent-background dialog that closes on an outside touch and sizes
     * its window to 90% of the screen width, for example 972 px on a 1080 px wide screen.
     * ButterKnife.bind has to run before btnGet is touched, because the bound fields are null
     * until then.
     */
    public XiaohaoCouponSelectDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiaohao_gift_card);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.9);

        ButterKnife.bind(this, this);

        btnGet.setText("确定");
    }

    /**
     * These static accessors let the inner AccountPopup read and update the dialog's state through
     * an explicit dialog reference.
     */
    public static Activity getActivity(XiaohaoCouponSelectDialog dialog) {
        return dialog.activity;
    }

    public static List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> getAccounts(XiaohaoCouponSelectDialog dialog) {
        return dialog.accounts;
    }

    public static void setSelectedAccount(XiaohaoCouponSelectDialog dialog, JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
        dialog.selectedAccount = account;
    }

    public static void refreshAccountView(XiaohaoCouponSelectDialog dialog) {
        dialog.updateAccountView();
    }

    /**
     * Asks the server whether the selected account can claim the current coupon, sending the
     * account, coupon and game ids as strings. Status 1 enables the button for claiming. Any other
     * status disables it with the claimed label. A failed call leaves the button as it was. The
     * coupon field must already be set; updateAccountView checks this before calling.
     */
    public final void queryCouponStatus() {
        if (selectedAccount == null) return;
        ApiManager.getInstance().getCouponStatus(
                activity,
                selectedAccount.getId() + "",
                coupon.getId() + "",
                coupon.getGameId() + "",
                new ApiCallback<JBeanCouponStatus>() {
                    @Override
                    public void onOk(JBeanCouponStatus jBeanCouponStatus) {
                        int status = jBeanCouponStatus.getData().getStatus();
                        if (status == 1) {
                            btnGet.setText("领取");
                            btnGet.setEnabled(true);
                        } else {
                            btnGet.setText("已领取");
                            btnGet.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNg(int code, String message) {

                    }
                });
    }

    /**
     * Does nothing until a non-empty account list is present. With no selection yet, the first
     * account becomes the selection, so the field shows its nickname; for example, a list of three
     * with nothing chosen selects index 0.
     */
    public final void updateAccountView() {
        if (accounts == null || accounts.isEmpty()) return;

        if (selectedAccount == null) {
            tvXiaohao.setText("请选择游戏小号");
            selectedAccount = accounts.get(0);
        }

        tvXiaohao.setText(selectedAccount.getNickname());
        if (coupon != null) {
            queryCouponStatus();
        }
    }

    /**
     * Refuses to close while no account is chosen and shows a toast instead. Otherwise it notifies
     * the listener, if one is set, before dismissing.
     */
    public final void onConfirm() {
        if (selectedAccount == null) {
            ToastUtils.show(activity, "请选择游戏小号");
            return;
        }

        if (this.selectListener != null) {
            this.selectListener.onAccountSelected(selectedAccount);
        }
        dismiss();
    }

    /**
     * Drop-down list of accounts shown below the tag label. The adapter calls getAccounts on every
     * request, so the rows follow whatever list the dialog holds at that moment.
     */
    public class AccountPopup extends PopupWindow {
        public ListView listView;

        public AccountPopup() {
            // width spans from the tag label's left edge to the account field's right edge
            int[] xy = new int[2];
            int xAlon = 0;
            tvXiaohaoTag.getLocationOnScreen(xy);
            xAlon += xy[0];
            tvXiaohao.getLocationOnScreen(xy);
            // For example, a tag at x=40 and a field at x=200 with width 300 give 200 - 40 + 300 =
            // 460 px.
            xAlon = xy[0] - xAlon + tvXiaohao.getWidth();

            setWidth(xAlon);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);

            initListView();
        }

        public final void initListView() {
            // The list sits in a FrameLayout at full popup width with wrap-content height, and it
            // has no dividers between rows.
            FrameLayout frameLayout = new FrameLayout(getActivity(XiaohaoCouponSelectDialog.this));

            listView = new ListView(getActivity(XiaohaoCouponSelectDialog.this));

            listView.setDividerHeight(0);
            listView.setCacheColorHint(Color.TRANSPARENT);

            frameLayout.addView(listView, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(frameLayout);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position indexes straight into the accounts list, matching the
                    // order getView draws it in. The popup then closes itself.
                    setSelectedAccount(XiaohaoCouponSelectDialog.this, getAccounts(XiaohaoCouponSelectDialog.this).get(i));
                    refreshAccountView(XiaohaoCouponSelectDialog.this);
                    dismiss();
                }
            });

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // Counts zero rows when no list has been set, so the popup can open empty
                    // without failing.
                    return getAccounts(XiaohaoCouponSelectDialog.this) == null ? 0 : getAccounts(XiaohaoCouponSelectDialog.this).size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    TextView textView;
                    // Rows are recycled. A new TextView is styled only when no old row is passed
                    // in, and either way its text is reset to that position's nickname.
                    if (view == null) {
                        textView = new TextView(getActivity(XiaohaoCouponSelectDialog.this));
                        textView.setBackgroundColor(Color.WHITE);
                        textView.setPadding(0, 0, DensityUtil.dp2px(35), 0);
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(15);
                        textView.setSingleLine();
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        textView.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dp2px(50)));
                    } else {
                        textView = (TextView) view;
                    }
                    JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selected = getAccounts(XiaohaoCouponSelectDialog.this).get(i);
                    textView.setText(selected.getNickname());
                    return textView;
                }
            });

            // Fixes the popup at 100 dp high, overriding the wrap-content height set in the
            // constructor, so longer lists scroll inside it.
            setHeight(DensityUtil.dp2px(100.0F));
        }

        public void show() {
            showAsDropDown(tvXiaohaoTag, 0, 0);
        }
    }

    /**
     * Call this after construction to supply the list and an optional preselected account. A null
     * selection falls back to the first account.
     */
    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts, JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount) {
        this.accounts = accounts;
        this.selectedAccount = selectedAccount;
        updateAccountView();
    }

    @OnClick({R.id.btnGet, R.id.tvXiaohao, R.id.btnCancel})
    public void onClick(View view) {
        // Rapid repeat taps are dropped. While the popup is open, every click here is ignored, so
        // a confirm, a cancel or a second popup cannot start until the popup closes.
        if (!ClickUtils.isFastClick()) {
            if (accountPopup != null && accountPopup.isShowing()) {
                return;
            }

            switch (view.getId()) {
                case R.id.btnGet:
                    onConfirm();
                    break;
                case R.id.tvXiaohao:
                    // The popup is built lazily on the first tap and then reused. Its width is
                    // measured from the on-screen positions of the labels, so those views must
                    // already be laid out.
                    if (accountPopup == null) {
                        accountPopup = new AccountPopup();
                    }

                    accountPopup.show();
                    break;
                case R.id.btnCancel:
                    dismiss();
                    break;
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setBtnStyle(boolean green) {
        // Skips all styling once the activity is no longer valid.
        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }

        if (green) {
            if (llContent != null) {
                llContent.setBackgroundResource(R.drawable.shape_white_co18);
            }
        } else {
            if (llContent != null) {
                llContent.setBackgroundResource(R.drawable.shape_white_co18);
            }

            if (btnGet != null) {
                btnGet.setBackgroundResource(R.drawable.shape_fe6600_co30);
            }

            if (tvXiaohao != null) {
                // Puts the arrow drawable at the right end of the account field.
                tvXiaohao.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        activity.getDrawable(R.drawable.ic_arrow_down_up_orange), null);
            }
        }
    }

    /**
     * Only stores the coupon and relabels the button. The status query runs on the next
     * updateAccountView call, for example from initData.
     */
    public void setCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.coupon = coupon;
        btnGet.setText("领取");
    }

    public void setGetText(String text) {
        if (btnGet != null) btnGet.setText(text);
    }

    public void setOnSelectListener(OnAccountSelectListener listener) {
        this.selectListener = listener;
    }
}
