/*
 * Shows a user's orders in a list and handles the actions on each row. onCreate inflates one row
 * per order. MyOrderHolder.onBind then fills that row from the order bean and picks the status
 * text and which of pay, cancel and more to show, based on the closed flag, the status and the
 * refund status. Taps lead to a pay web page, to cancel or delete through the API after a confirm
 * dialog, to order or game details, or to a popup with delete and refund-contact entries. A
 * successful cancel or delete changes the bean or the list and then calls notifyDataSetChanged, so
 * the rows are bound again with the new state.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ActionRouter2;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.MyOrderDetailActivity;
import com.a3733.gamebox.ui.user.MyOrderTabFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class OrderMyAdapter extends HMBaseAdapter<JBeanMyOrder.BeanMyOrderList> {

    /**
     * Fragment that the pay page is started from, through WebViewActivity.startByOrder.
     */
    public MyOrderTabFragment fragment;

    public OrderMyAdapter(Activity activity, MyOrderTabFragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyOrderHolder(inflate(parent, R.layout.item_my_order));
    }

    /**
     * One order row. ButterKnife fills the view fields in the constructor, and the popup is stored
     * on the holder so that later binds reuse it.
     */
    public class MyOrderHolder extends HMBaseViewHolder {
        @BindView(R.id.viewItem)
        View viewItem;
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
        @BindView(R.id.tvPayPrice)
        TextView tvPayPrice;
        @BindView(R.id.tvPayPriceTip)
        TextView tvPayPriceTip;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvPay)
        TextView tvPay;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvRefundStatus)
        TextView tvRefundStatus;
        @BindView(R.id.rlBtn)
        RelativeLayout rlBtn;

        /**
         * Created on the first tap of more and reused for every later bean bound to this holder.
         */
        public CommonPopupWindowUtils popupWindow;

        public MyOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Asks the server to close the order. On failure only the error message is toasted. On
         * success the server message is always toasted, but the bean is marked closed only when
         * the response code is 1. The rebind then takes the closed branch of onBind, which hides
         * pay and cancel even though the status may still be 1.
         */
        public final void cancelOrder(JBeanMyOrder.BeanMyOrderList bean) {
            ApiManager apiManager = ApiManager.getInstance();
            apiManager.cancelOrder(activity, bean.getOrderId(), new ApiCallback<JBeanBase>() {
                @Override
                public void onNg(int code, String msg) {
                    ToastUtils.show(activity, msg);
                }

                @Override
                public void onOk(JBeanBase jBeanBase) {
                    ToastUtils.show(activity, jBeanBase.getMsg());
                    if (jBeanBase.getCode() == 1) {
                        bean.setClosed(1);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Deletes the order record on the server, with the same response handling as cancelOrder.
         * The difference is that a code of 1 passes the bean to removeItem and refreshes the list,
         * so the row goes away instead of changing state.
         */
        public final void deleteOrder(JBeanMyOrder.BeanMyOrderList bean) {
            ApiManager apiManager = ApiManager.getInstance();
            apiManager.deleteOrder(activity, bean.getOrderId(), new ApiCallback<JBeanBase>() {
                @Override
                public void onNg(int code, String msg) {
                    ToastUtils.show(activity, msg);
                }

                @Override
                public void onOk(JBeanBase jBeanBase) {
                    ToastUtils.show(activity, jBeanBase.getMsg());
                    if (jBeanBase.getCode() == 1) {
                        removeItem(bean);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Shows a yes/no dialog whose message and yes action depend on isDel: true leads to
         * deleteOrder and false leads to cancelOrder. The no button's handler is empty, so it adds
         * nothing beyond the dialog's own behaviour.
         */
        public final void showConfirmDialog(boolean isDel, JBeanMyOrder.BeanMyOrderList bean) {
            CommonDialog dialog = new CommonDialog(activity, true);
            String msg = isDel ? activity.getString(R.string.confirm_to_delete_the_order_record)
                    : activity.getString(R.string.confirm_to_cancel_the_order);
            dialog.setMsg(msg);
            dialog.setPositiveBtn(
                    activity.getString(R.string.yse),
                    v -> {
                        if (isDel) {
                            deleteOrder(bean);
                        } else {
                            cancelOrder(bean);
                        }
                    });
            dialog.setCancelBtn(
                    activity.getString(R.string.no),
                    v -> {
                    });
            dialog.show();
        }

        /**
         * Wires the popup's two entries to the given bean. Both entries dismiss the popup first,
         * so popupWindow must already be set by the time they are tapped. Delete goes through the
         * confirm dialog only when the order id is non-empty. Refund opens the contact-us page
         * rather than calling an API.
         */
        public final void bindPopupClicks(JBeanMyOrder.BeanMyOrderList bean, View contentView) {
            TextView tvOrderDel = contentView.findViewById(R.id.tvOrderDel);
            TextView tvOrderRefund = contentView.findViewById(R.id.tvOrderRefund);
            tvOrderDel.setOnClickListener(v -> {
                popupWindow.dismiss();
                String id = bean.getOrderId();
                if (isEmpty(id)) return;
                showConfirmDialog(true, bean);
            });
            tvOrderRefund.setOnClickListener(v -> {
                popupWindow.dismiss();
                ActionRouter2.openContactUs(activity);
            });
        }

        public final void showMorePopup(JBeanMyOrder.BeanMyOrderList bean, TextView tvMore) {
            // The popup is built once per holder, and its click handlers are wired again on every
            // show so that delete and the refund visibility below follow the current bean.
            if (popupWindow == null) {
                popupWindow = new CommonPopupWindowUtils.Builder(activity)
                        .setView(R.layout.popup_order_more)
                        .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimDown)
                        .setBackgroundLevel(1f)
                        .setOnViewCreatedListener((contentView, layoutResId) -> bindPopupClicks(bean, contentView))
                        .setOutsideTouchable(true)
                        .create();
            }
            bindPopupClicks(bean, popupWindow.getContentView());

            // Refund is offered only for a successful trade that has no refund yet. For example,
            // status 2 with refund status 0 shows it, while status 2 with refund status 1, or any
            // other status, hides it. Visibility is set in both directions because the same popup
            // view serves every bean.
            if (bean.getStatus() == 2 && bean.getRefundStatus() == 0) { // 交易成功且未退款
                popupWindow.getContentView().findViewById(R.id.tvOrderRefund).setVisibility(View.VISIBLE);
            } else {
                popupWindow.getContentView().findViewById(R.id.tvOrderRefund).setVisibility(View.GONE);
            }

            // The popup opens below this row's more button.
            popupWindow.showAsDropDown(tvMore);
        }

        @Override
        public void onBind(int position) {
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // before.
            JBeanMyOrder.BeanMyOrderList bean = getItem(position);
            if (bean == null)
                return;

            tvName.setText(bean.getTitle());
            tvTitle.setText(bean.getSubtitle());
            ImageLoader.loadRoundImage(activity, bean.getTitlepic(), ivAvatar, 8.0F,
                    R.drawable.shape_place_holder, 95);
            tvOriginalPrice.setText(bean.getOriginalPrice());
            // The tips line comes from a string resource, with the original price and then the
            // discount price as its two arguments.
            tvTips.setText(String.format(activity.getString(R.string.total_price_preference),
                    bean.getOriginalPrice(), bean.getDiscountPrice()));

            // 已关闭
            if (bean.getClosed() == 1) {
                // A closed flag of 1 overrides the status. For example, a pending order (status 1)
                // that was cancelled shows as closed, with only more visible.
                tvStatus.setText(R.string.transaction_closure);
                tvPayPriceTip.setText(R.string.actual_payment);
                tvPayPrice.setText(bean.getAmount());
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                switch (bean.getStatus()) {
                    // default sits before case 0 with no break. Any status other than 1 or 2, for
                    // example 5, therefore falls through and displays as closed.
                    default:
                    case 0: // 已关闭
                        tvStatus.setText(R.string.transaction_closure);
                        tvPayPriceTip.setText(R.string.actual_payment);
                        tvPayPrice.setText(bean.getAmount());
                        tvPay.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                    // Only the pending state shows pay and cancel and hides more, and its price
                    // label uses the payment-required text instead of the actual-payment text.
                    case 1: // 待付款
                        tvStatus.setText(R.string.pending_payment);
                        tvPayPriceTip.setText(R.string.payment_required);
                        tvPayPrice.setText(bean.getAmount());
                        tvPay.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.GONE);
                        break;
                    case 2: // 交易成功
                        tvStatus.setText(R.string.successful_trade);
                        tvPayPriceTip.setText(R.string.actual_payment);
                        tvPayPrice.setText(bean.getAmount());
                        tvPay.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // 退款状态
            if (bean.getRefundStatus() == 1) { // 退款中
                // Refund status 1 or 2 shows a label with its own text. A value of 0, or any other
                // value, hides the label.
                tvRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText(R.string.refund_in_progress);
            } else if (bean.getRefundStatus() == 2) { // 退款成功
                tvRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText(R.string.refund_successful);
            } else { // 未退款，不显示
                tvRefundStatus.setVisibility(View.GONE);
            }

            // throttleFirst keeps the first tap and drops further taps within the window, here
            // 1000 ms, so a double tap opens only one pay page. The bean used is the one captured
            // in this bind. An empty pay URL makes the tap do nothing.
            RxView.clicks(tvPay)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        String payUrl = bean.getPayUrl();
                        if (isEmpty(payUrl)) return;
                        WebViewActivity.startByOrder(fragment, payUrl, 1);
                    });
            // Cancel shows the confirmation dialog only when the order id is non-empty.
            RxView.clicks(tvCancel)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        String id = bean.getOrderId();
                        if (isEmpty(id)) return;
                        showConfirmDialog(false, bean);
                    });
            RxView.clicks(viewItem)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> MyOrderDetailActivity.start(activity, bean));
            // Avatar and name both open the game page, using a shorter 500 ms throttle.
            RxView.clicks(ivAvatar)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> GameDetailActivity.start(activity, bean.getGameId(), bean.getClassId()));
            RxView.clicks(tvName)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> GameDetailActivity.start(activity, bean.getGameId(), bean.getClassId()));
            // The more tap builds or reuses the popup and sets it up for the bean from this bind.
            RxView.clicks(tvMore)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> showMorePopup(bean, tvMore));
        }

    }

}
