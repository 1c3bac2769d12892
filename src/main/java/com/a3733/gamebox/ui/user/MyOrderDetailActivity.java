/*
 * Shows the details of one purchase order and lets the user pay, cancel, or reach customer service
 * for a refund. The order is handed over through the static orderBean field, which start() sets
 * before launching. onCreate closes the screen if no order is set; otherwise initView fills the
 * fixed fields and calls refreshOrderStatus. refreshOrderStatus picks the status text and visible
 * rows from the closed flag, order status and refund status, and showRefundLayout adds the refund
 * rows on top. initListener wires throttled clicks: Pay opens a web page, Cancel goes through a
 * confirm dialog to closeOrder, which re-runs initView on success, and More shows a popup built
 * once.
 */
package com.a3733.gamebox.ui.user;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.TimeUtils;
import util.ToastUtils;
import util.ActivityNavigator;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import app.adpopup.ActionRouter2;

import cn.luhaoming.libraries.base.HMBaseActivity;
import cn.luhaoming.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MyOrderDetailActivity extends HMBaseActivity {

    public static final String ORDER_BEAN_KEY = "order_bean";

    /**
     * Values of getRefundStatus(). refreshOrderStatus reacts only to 1 and 2, so 0 or any unknown
     * value keeps the normal display.
     */
    public static final int ORDER_REFUND_NO = 0; // 正常订单
    public static final int ORDER_REFUNDING = 1; // 退款中
    public static final int ORDER_REFUND_SUCC = 2; // 退款成功

    /**
     * Values of getStatus(). They share numbers with the refund constants, so each group is
     * compared only against its own getter. Any status other than 1 or 2, including 3, is shown as
     * a closed transaction.
     */
    public static final int ORDER_WAIT_PAY = 1; // 待支付
    public static final int ORDER_PAY = 2; // 已支付
    public static final int ORDER_DELETE = 3; // 已删除

    /**
     * Static handoff read by every method here and shared by all instances, so the latest start()
     * call decides which order is shown.
     */
    public static JBeanMyOrder.BeanMyOrderList orderBean;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvPayPriceTip)
    TextView tvPayPriceTip;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvRefundPriceTip)
    TextView tvRefundPriceTip;
    @BindView(R.id.tvRefundPrice)
    TextView tvRefundPrice;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.tvOrderNoTip)
    TextView tvOrderNoTip;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTimeCreateTip)
    TextView tvOrderTimeCreateTip;
    @BindView(R.id.tvOrderTimeCreate)
    TextView tvOrderTimeCreate;
    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvPayTypeTip)
    TextView tvPayTypeTip;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvRefundTimeTip)
    TextView tvRefundTimeTip;
    @BindView(R.id.tvRefundTime)
    TextView tvRefundTime;
    /**
     * Built on first use by showMorePopup and reused after that; the popup's click handlers
     * dismiss it through this field.
     */
    public CommonPopupWindowUtils morePopup;

    /**
     * A null order gets a toast and no launch. Otherwise the order is stored in the static field,
     * since the intent carries no extras.
     */
    public static void start(Context context, JBeanMyOrder.BeanMyOrderList orderBean) {
        if (orderBean == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent starter = new Intent(context, MyOrderDetailActivity.class);
        MyOrderDetailActivity.orderBean = orderBean;
        ActivityNavigator.startActivity(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    /**
     * Nothing to load here: all data comes from orderBean, which is set before launch.
     */
    @Override
    public void initData() {

    }

    /**
     * Each click stream uses throttleFirst, so only the first click in a 1000 ms window (500 ms
     * for the game links) acts. For example, a double tap 300 ms apart on Pay opens a single
     * payment page.
     */
    public final void initListener() {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxView.clicks(tvMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMorePopup(orderBean, tvMore);
            }
        });
        RxView.clicks(tvPay).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String payUrl = orderBean.getPayUrl();
                // The tap is ignored when the order has no payment URL.
                if (isEmpty(payUrl)) return;
                WebViewActivity.startByOrder(mActivity, payUrl, 1);
            }
        });

        RxView.clicks(tvCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String orderId = orderBean.getOrderId();
                // The close request needs an order id, so without one the confirm dialog is not
                // shown at all.
                if (isEmpty(orderId)) return;
                showCancelDialog(orderBean);
            }
        });
        // The avatar and the name both open the game's detail page, using the order's game id and
        // class id.
        RxView.clicks(ivAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(mActivity, orderBean.getGameId(),orderBean.getClassId());
            }
        });

        RxView.clicks(tvName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(mActivity, orderBean.getGameId(),orderBean.getClassId());
            }
        });

    }

    /**
     * Asks the server to close the order and toasts the server message either way. Only code 1
     * counts as success. The local bean is then marked closed with the current time as its update
     * time, and initView re-renders. refreshOrderStatus therefore takes the closed branch and
     * shows that time as the cancellation time.
     */
    public final void closeOrder(JBeanMyOrder.BeanMyOrderList orderBean) {
        ApiManager.getInstance().closeOrder(mActivity, orderBean.getOrderId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int code,String msg) {
                ToastUtils.show(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase bean) {
                ToastUtils.show(mActivity, bean.getMsg());
                if (bean.getCode()==1) {
                    orderBean.setClosed(1);
                    orderBean.setUpdateTime(System.currentTimeMillis());
                    initView();
                }
            }
        });
    }

    /**
     * Only the positive button leads to closeOrder; the No handler does nothing itself.
     */
    public final void showCancelDialog(JBeanMyOrder.BeanMyOrderList orderBean) {
        CommonDialog dialog = new CommonDialog(mActivity, true);
        dialog.setMsg(getString(R.string.confirm_to_cancel_the_order));
        dialog.setPositiveBtn(getString(R.string.yse), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOrder(orderBean);
            }
        });
        dialog.setCancelBtn(getString(R.string.no), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Returns without doing anything when there is no order. It fills the fields that do not
     * depend on status, then delegates the rest. closeOrder runs it again after a successful
     * close.
     */
    public final void initView() {
        if (orderBean == null) return;
        tvName.setText(orderBean.getTitle());
        tvTitle.setText(orderBean.getSubtitle());
        ImageLoader.loadRound(mActivity, orderBean.getTitlepic(), ivAvatar, 8.0f, R.drawable.shape_place_holder, 95);
        tvOriginalPrice.setText(orderBean.getOriginalPrice());
        // The format string gets the original price first, then the discount price, both as the
        // bean returns them.
        tvTips.setText(String.format(getString(R.string.total_price_discount), orderBean.getOriginalPrice(), orderBean.getDiscountPrice()));
        tvOrderNo.setText(orderBean.getOrderId());
        tvOrderTimeCreate.setText(TimeUtils.format(orderBean.getCreateTime(), TimeUtils.FORMAT_PATTERN));
        refreshOrderStatus();
    }

    /**
     * Finds both popup entries inside the given view v. Delete only dismisses the popup; refund
     * dismisses it and then opens the contact-us route.
     */
    public final void bindPopupActions(JBeanMyOrder.BeanMyOrderList orderBean, View v) {
        TextView tvOrderDel = v.findViewById(R.id.tvOrderDel);
        TextView tvOrderRefund = v.findViewById(R.id.tvOrderRefund);
        tvOrderDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopup.dismiss();
            }
        });
        tvOrderRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();

                ActionRouter2.openContactUs(mActivity);
            }
        });
    }
    /**
     * 刷新订单状态
     */
    public final void refreshOrderStatus() {
        // The closed flag outranks status. A closed value of 1, or any status other than waiting
        // or paid, gives the closed layout: action buttons hidden and the update time labelled as
        // cancellation time. For example, status 2 with closed 1 still shows as closed.
        if (orderBean.getClosed() == 1
                || (orderBean.getStatus() != ORDER_WAIT_PAY && orderBean.getStatus() != ORDER_PAY)) { // 交易关闭
            tvStatus.setText(R.string.transaction_closure);
            tvPayPriceTip.setText(R.string.actual_payment);
            tvPayPrice.setText(orderBean.getAmount());
            llBtn.setVisibility(View.GONE);

            // 显示 交易时间
            tvTimeTip.setVisibility(View.VISIBLE);
            tvTimeTip.setText(R.string.cancellation_time);
            tvUpdateTime.setVisibility(View.VISIBLE);
            tvUpdateTime.setText(TimeUtils.format(orderBean.getUpdateTime(), TimeUtils.FORMAT_PATTERN));
        } else {
            // In this branch the status can only be 1 or 2, so the switch has no default.
            switch (orderBean.getStatus()) {
                case ORDER_WAIT_PAY: // 待支付
                    tvStatus.setText(R.string.order_to_be_paid);
                    tvPayPriceTip.setText(R.string.payment_required);
                    tvPayPrice.setText(orderBean.getAmount());
                    llBtn.setVisibility(View.VISIBLE);
                    break;
                case ORDER_PAY: // 已支付
                    tvStatus.setText(R.string.order_completed);
                    tvPayPriceTip.setText(R.string.actual_payment);
                    tvPayPrice.setText(orderBean.getAmount());
                    llBtn.setVisibility(View.GONE);

                    // 显示 交易时间
                    tvTimeTip.setVisibility(View.VISIBLE);
                    tvTimeTip.setText(R.string.order_time);
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    // A pay time of 0 leaves the time text as it was instead of formatting zero.
                    if (orderBean.getPayTime() != 0){
                        tvUpdateTime.setText(TimeUtils.format(orderBean.getPayTime(), TimeUtils.FORMAT_PATTERN));
                    }

                    // 显示 支付类型
                    tvPayTypeTip.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.VISIBLE);
                    tvPayType.setText(orderBean.getPayway());
                    // The More button, which leads to the refund popup, is made visible only here,
                    // for paid orders that are not closed.
                    tvMore.setVisibility(View.VISIBLE);
                    break;

            }
        }

        // Refund state is applied after the main status and overrides its text. For example, a
        // paid order with refund status 1 reads as refund in progress and shows the order amount
        // as requested. Refund status 2 shows the refunded amount instead.
        if (orderBean.getRefundStatus() == ORDER_REFUNDING) { // 退款中
            tvStatus.setText(R.string.refund_in_progress);
            tvRefundPriceTip.setText(R.string.refund_amount_requested);
            tvRefundPrice.setText(orderBean.getAmount());
            showRefundLayout();
        } else if (orderBean.getRefundStatus() == ORDER_REFUND_SUCC) { // 退款成功
            tvStatus.setText(R.string.refund_successful);
            tvRefundPriceTip.setText(R.string.refund_amount);
            tvRefundPrice.setText(orderBean.getRefundAmount());
            showRefundLayout();
        }
    }

    /**
     * 满足退款状态时,追加退款状态所需要显示的内容
     */
    public final void showRefundLayout() {
        // 显示 退款金额
        tvRefundPriceTip.setVisibility(View.VISIBLE);
        tvRefundPrice.setVisibility(View.VISIBLE);
        // 设置支付金额色值
        tvPayPriceTip.setTextColor(0xffaaaaaa);
        // Opaque gray ARGB color, dimming the paid amount once a refund applies.
        tvPayPrice.setTextColor(0xffaaaaaa);
        // Only the label changes to refund number; the value shown stays the order id.
        tvOrderNoTip.setText(R.string.refund_num);
        // 申请退款时间
        tvRefundTimeTip.setVisibility(View.VISIBLE);
        tvRefundTime.setVisibility(View.VISIBLE);
        // The update time serves as the refund request time.
        tvRefundTime.setText(TimeUtils.format(orderBean.getUpdateTime(), TimeUtils.FORMAT_PATTERN));
        // 隐藏部分标签
        tvOrderTimeCreateTip.setVisibility(View.GONE);
        tvOrderTimeCreate.setVisibility(View.GONE);
        // Hides the pay or cancel time row that refreshOrderStatus may have just shown, so refund
        // screens show the refund time row instead.
        tvTimeTip.setVisibility(View.GONE);
        tvUpdateTime.setVisibility(View.GONE);
    }

    /**
     * The popup and its child listener are built only once, so the listener keeps the orderBean
     * passed on that first call.
     */
    public final void showMorePopup(JBeanMyOrder.BeanMyOrderList orderBean, TextView tvMore) {
        if (morePopup == null) {
            morePopup = new CommonPopupWindowUtils.Builder(mActivity)
                    .setLayoutRes(R.layout.popup_order_more)
                    .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundAlpha(1.0f)
                    .setChildClickListener(new CommonPopupWindowUtils.ChildClickListener() {
                        @Override
                        public void onChildClick(View v, int pos) {
                            bindPopupActions(orderBean, v);
                        }
                    })
                    .setOutsideTouchable(true)
                    .build();
        }

        // Entries are reset on every show: refund is visible with the customer-service text, and
        // delete is hidden.
        TextView tvOrderRefund = morePopup.getContentView().findViewById(R.id.tvOrderRefund);
        tvOrderRefund.setText(R.string.contact_customer_service_for_refund);
        tvOrderRefund.setVisibility(View.VISIBLE);
        TextView tvOrderDel = morePopup.getContentView().findViewById(R.id.tvOrderDel);
        tvOrderDel.setVisibility(View.GONE);
        morePopup.showAsDropDown(tvMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setImmersive(mActivity, true);

        // orderBean is null when the activity is started without start(). Finishing here stops
        // initView and the click handlers from running without an order.
        if (orderBean == null) {
            finish();
            return;
        }

        initView();
        initListener();
    }

}
