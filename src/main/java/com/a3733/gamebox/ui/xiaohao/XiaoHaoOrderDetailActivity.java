/*
 * Shows the details of one trade order passed in through the intent and offers the actions that
 * its status allows. The static starters put the order into the intent, initIntent reads it back,
 * and initView fills the header, snapshot fields, info rows and status buttons from it. The action
 * button starts payment or shows login help, while the secondary button is handled by
 * ChangeClickConsumer, which leads to requestCancelOrder. A successful cancel or delete, or a
 * RESULT_OK returned for request code 1, sets RESULT_OK and finishes this screen.
 */
package com.a3733.gamebox.ui.xiaohao;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.TradeLoginTipDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class XiaoHaoOrderDetailActivity extends HMBaseActivity {

    /**
     * Intent key shared by both starters and initIntent; the order travels as a Serializable
     * extra.
     */
    public static final String EXTRA_ORDER_BEAN = "order_bean";

    /**
     * A null order shows a missing-parameter toast and starts nothing.
     */
    public static void start(Context context, BeanXiaoHaoOrder order) {
        if (order == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, XiaoHaoOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, order);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Unlike start, this launches for a result with request code 1, so the fragment receives the
     * RESULT_OK that this activity sets after a cancel, a delete or a completed payment.
     */
    public static void startByOrder(Fragment fragment, BeanXiaoHaoOrder order) {
        if (order == null) {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(fragment.getContext(), XiaoHaoOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, order);
        fragment.startActivityForResult(intent, 1);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.ivImgPic)
    ImageView ivImgPic;
    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvServerArea)
    TextView tvServerArea;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCurrentState)
    TextView tvCurrentState;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvTradeId)
    TextView tvTradeId;
    @BindView(R.id.tvTradeNo)
    TextView tvTradeNo;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.ll_orderItem)
    LinearLayout llOrderItem;
    @BindView(R.id.ll_tradeIdItem)
    LinearLayout llTradeIdItem;
    @BindView(R.id.ll_tradeNoItem)
    LinearLayout llTradeNoItem;
    @BindView(R.id.ll_creataAtItem)
    LinearLayout llCreataAtItem;
    @BindView(R.id.ll_payTimeItem)
    LinearLayout llPayTimeItem;
    @BindView(R.id.ll_payModeItem)
    LinearLayout llPayModeItem;
    @BindView(R.id.ll_TwoLevelPwd)
    LinearLayout llTwoLevelPwd;

    /**
     * Stays null when the intent carries no order extra; initView then binds nothing and attaches
     * no click handlers.
     */
    public BeanXiaoHaoOrder order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_order_detail;
    }

    @Override
    public void initIntent() {
        // getSerializableExtra returns null when the key is absent, and the cast fails with a
        // ClassCastException if another type was stored under that key.
        order = (BeanXiaoHaoOrder) getIntent().getSerializableExtra(EXTRA_ORDER_BEAN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarTransparent(mActivity, true);
        // initView reads order, so it relies on initIntent having already run before this point.
        initView();
    }

    public final void initView() {
        if (order != null) {
            BeanStatus beanStatus = order.getStatusInfo();
            if (beanStatus != null) {
                String color = beanStatus.getColor();
                String statusContent = beanStatus.getStr();
                // Color.parseColor throws an IllegalArgumentException for an unparseable color
                // string, so the status color must be a valid color value.
                tvCurrentState.setTextColor(Color.parseColor(color));
                tvCurrentState.setText(statusContent);
            }

            BeanGame game = order.getGame();
            if (game != null) {
                String titlePic = game.getTitlepic();
                if (titlePic != null) {
                    ImageLoader.load(mActivity, titlePic, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                }
                GameTitleBinder.bind(tvGameTitle, tvSubTitle, game);
            }

            BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
            if (tradeSnapshot != null) {
                String gameArea = tradeSnapshot.getGameArea();//区服
                String title = tradeSnapshot.getTitle();//标题
                String price = tradeSnapshot.getPrice();//价格

                tvServerArea.setText(String.format(getString(R.string.regional_service_2), gameArea));
                tvContent.setText(title);
                // Only the first character, the currency sign, gets the 12sp size. For a price of
                // "30" the text is "￥30" and the span covers index 0 up to 1, which leaves "30" at
                // the view's own size.
                SpannableString priceSpanText = new SpannableString("￥" + price);
                priceSpanText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(12.0F)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(priceSpanText);
            }

            //订单 统一交易号 交易号 生成时间 付款 支付方式

            String orderId = order.getOrderId();//订单号
            // tradeSnapshot is read here outside the null check above; a null snapshot gives no
            // trade id and no secret, so both rows are hidden.
            String tradeId = tradeSnapshot != null ? String.valueOf(tradeSnapshot.getTradeId()) : null;//交易号
            String initiative_trade_no = order.getTradeNo();//统一交易号
            long payTime = order.getPayTime();//付款时间
            String payMode = order.getPayModeStr();//付款模式
            long creatDateTime = order.getCreateTime();//创建时间
            String twoLevelCode = tradeSnapshot != null ? tradeSnapshot.getSecret() : null;//二级密码
            // Every info row follows the same rule: hide the whole row when its value is empty,
            // otherwise set the text; nothing here makes a hidden row visible again.
            if (isEmpty(orderId)) {
                llOrderItem.setVisibility(View.GONE);
            } else {
                tvOrderId.setText(orderId);
            }
            // With a snapshot the trade id row is always shown, "0" included.
            if (isEmpty(tradeId)) {
                llTradeIdItem.setVisibility(View.GONE);
            } else {
                tvTradeId.setText(tradeId);
            }
            if (isEmpty(initiative_trade_no)) {
                llTradeNoItem.setVisibility(View.GONE);
            } else {
                tvTradeNo.setText(initiative_trade_no);
            }
            // A zero create time is still formatted, so this row is hidden only when the formatter
            // returns an empty string.
            String creatDateTimeStr = (TimeUtils.format(creatDateTime, TimeUtils.FORMAT_DATE_TIME));
            if (isEmpty(creatDateTimeStr)) {
                llCreataAtItem.setVisibility(View.GONE);
            } else {
                tvCreatedAt.setText(creatDateTimeStr);
            }
            // A pay time of 0 hides the row. A non-zero time whose formatted string is empty
            // leaves the row visible with the layout's own text.
            if (payTime == 0) {
                llPayTimeItem.setVisibility(View.GONE);
            } else {
                String payTimeStr = (TimeUtils.format(payTime, TimeUtils.FORMAT_DATE_TIME));
                if (!isEmpty(payTimeStr)) {
                    tvPayTime.setText(payTimeStr);
                }
            }
            if (isEmpty(payMode)) {
                llPayModeItem.setVisibility(View.GONE);
            } else {
                tvPayType.setText(String.format("%s%s", payMode, getString(R.string.payment)));
            }
            if (isEmpty(twoLevelCode)) {
                llTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setText(twoLevelCode);
            }

            List<BeanPlatform> platforms = order.getPlatforms();
            GameTitleBinder.bindPlatforms(mActivity, platformContainer, platforms);

            int status = order.getStatus();
            // Integer division truncates to whole minutes: a countdown of 150 gives 2, and
            // anything under 60 gives 0.
            long countdown = order.getCountdown() / 60;
            String countdownStr = String.format(getString(R.string.close_in_minutes), countdown);

            // Statuses other than 0, 1 and 2 leave all four views as the layout defines them, but
            // the click handlers below are still attached.
            switch (status) {
                case 0: //待付款
                    // Type 6 sets only the grey text color and keeps the background, so the
                    // countdown reads as plain text rather than as a button.
                    setStatusButton(tvTime, countdownStr, 6);
                    tvEdit.setVisibility(View.GONE);
                    setStatusButton(tvAction, getString(R.string.payment), 2);
                    setStatusButton(tvChange, getString(R.string.cancel), 5);
                    break;
                case 1: //缴费成功
                    tvTime.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    setStatusButton(tvAction, getString(R.string.how_to_login), 2);
                    setStatusButton(tvChange, getString(R.string.delete), 5);
                    break;
                case 2: //订单结束
                    tvTime.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    setStatusButton(tvChange, getString(R.string.delete), 5);
                    break;
            }

            // throttleFirst lets through the first click in each 500 ms window and drops the rest,
            // so a double tap cannot request two pay URLs.
            RxView.clicks(tvAction)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Status 2 has no branch because tvAction is hidden for it; payment is
                            // skipped when the order id is empty.
                            switch (status) {
                                case 0:
                                    //支付流程
                                    if (!isEmpty(orderId)) {
                                        requestPayUrl(orderId);
                                    }
                                    break;
                                case 1:
                                    new TradeLoginTipDialog(mActivity).show();
                                    break;
                            }
                        }
                    });
            // The secondary button's logic lives in ChangeClickConsumer, which receives this
            // activity so that its dialogs can call requestCancelOrder.
            RxView.clicks(tvChange)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new ChangeClickConsumer(this, status, orderId));
        }
    }

    /**
     * 取消订单
     */
    public final void requestCancelOrder(String orderId, String deleteType) {
        // Serves both cancel and delete, told apart by deleteType. Only onOk closes the screen; a
        // failure just shows the server message and leaves the screen open.
        ApiManager.getInstance().cancelOrder(mActivity, orderId, deleteType, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                ToastUtils.show(mActivity, jBeanBase.getMsg());
                // RESULT_OK must be set before finish so that the caller sees it in
                // onActivityResult.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 调起支付
     */
    public final void requestPayUrl(String orderId) {
        // A missing response, missing data or empty URL ends silently with no toast; only an onNg
        // failure tells the user anything.
        ApiManager.getInstance().getPayUrl(mActivity, orderId, "201", new ApiCallback<JBeanXiaoHaoPayUrl>() {
            @Override
            public void onOk(JBeanXiaoHaoPayUrl jBeanXiaoHaoPayUrl) {
                if (jBeanXiaoHaoPayUrl != null) {
                    JBeanXiaoHaoPayUrl.DataBean data = jBeanXiaoHaoPayUrl.getData();
                    if (data != null) {
                        String payUrl = data.getPayUrl();
                        // The 1 passed to WebViewActivity.startByOrder matches the request code
                        // that onActivityResult checks to close this screen after payment.
                        if (!isEmpty(payUrl)) {
                            //调起支付
                            WebViewActivity.startByOrder(mActivity, payUrl, 1);
                        }
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    /**
     * Styles one detail view: a non-empty text makes the view visible and sets it, then type
     * chooses the colors. Types 1 to 5 set both the text color and the background, type 6 sets
     * only the text color, and any other type returns before touching the color, though the text
     * may already be set. The parameter shadows the tvCurrentState field and refers to whichever
     * view is passed in.
     */
    public final void setStatusButton(TextView tvCurrentState, String countdownStr, int type) {

        int textColor = 0;

        int bgResId = 0;
        // An empty text leaves the visibility and text untouched, so a view that the layout hides
        // stays hidden.
        if (!TextUtils.isEmpty(countdownStr)) {
            tvCurrentState.setVisibility(View.VISIBLE);
            tvCurrentState.setText(countdownStr);
        }

        switch (type) {
            case 1:// 1：红色按钮
                textColor = mActivity.getResources().getColor(R.color.trade_red);
                bgResId = R.drawable.shape_trade_red;
                break;
            case 2:// 2：黄色按钮
                textColor = mActivity.getResources().getColor(R.color.trade_yellow);
                bgResId = R.drawable.shape_trade_yellow;
                break;
            case 3:// 3：蓝色按钮
                textColor = mActivity.getResources().getColor(R.color.trade_blue);
                bgResId = R.drawable.shape_trade_blue;
                break;
            case 4:// 4：绿色按钮
                textColor = mActivity.getResources().getColor(R.color.trade_green);
                bgResId = R.drawable.shape_trade_green;
                break;
            case 5:// 5：灰色按钮
                textColor = mActivity.getResources().getColor(R.color.trade_grey888);
                bgResId = R.drawable.shape_trade_grey;
                break;
            case 6:// 6：没有按钮背景
                textColor = mActivity.getResources().getColor(R.color.trade_grey888);
                break;
            default:
                return;
        }
        tvCurrentState.setTextColor(textColor);
        // bgResId stays 0 only for type 6, which keeps the view's existing background.
        if (bgResId != 0)
            tvCurrentState.setBackgroundResource(bgResId);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        // The default title is cleared so that only the custom tvTitle view shows the heading.
        toolbar.setTitle("");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(R.string.order_details);
        super.initToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; its RESULT_OK is passed on to this screen's own caller,
        // and the screen closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.rlOrder})
    public void onClick(View view) {
        // isFastClick filters out repeated taps before the sale detail opens for the same order.
        if (ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.rlOrder) {
            AccountSaleDetailActivity.startByOrder(mActivity, order);
        }
    }


}
