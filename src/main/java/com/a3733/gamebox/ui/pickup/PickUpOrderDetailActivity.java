/*
 * Shows one BeanXiaoHaoOrder received through the intent and offers actions that depend on its
 * status. initView reads the order field, which handleIntent fills, and does nothing when it is
 * null. Otherwise it fills the header, trade snapshot and time rows, hides rows with empty values,
 * and styles the two bottom buttons. Clicks on those buttons are throttled and routed by status:
 * paying fetches a pay URL and opens it in WebViewActivity, while delete runs through
 * ChangeClickConsumer and DeleteConfirmListener into submitOrderRequest. A successful submit, or
 * RESULT_OK from request code 1, sets RESULT_OK and closes the page.
 */
package com.a3733.gamebox.ui.pickup;

import image.ImageLoader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;
import util.FormatUtils;
import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.base.HMBaseActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.TradeLoginTipDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 小号订单详情页
 */
public class PickUpOrderDetailActivity extends HMBaseActivity {

    /**
     * Intent key for the serialized order; start writes it and handleIntent reads it back.
     */
    public static final String EXTRA_ORDER_BEAN = "order_bean";
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvCurrentState)
    TextView tvCurrentState;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvServerArea)
    TextView tvServerArea;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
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
    /**
     * 二级密码、支付密码
     */
    @BindView(R.id.ll_TwoLevelPwd)
    LinearLayout llTwoLevelPwd;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    /**
     * 变更
     */
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvAction)
    TextView tvAction;
    //传递的参数
    public BeanXiaoHaoOrder order;

    public final void initView() {
        if (order == null) return;
        //状态
        BeanStatus statusInfo = order.getStatusInfo();
        if (statusInfo != null) {
            String color = statusInfo.getColor();
            String str = statusInfo.getStr();
            // The status color must be a string Color.parseColor accepts, such as "#RRGGBB",
            // otherwise parseColor throws IllegalArgumentException.
            tvCurrentState.setTextColor(Color.parseColor(color));
            tvCurrentState.setText(str);
        }
        //价格
        String rmb = order.getRmb();
        // The yen sign is put first so it sits at index 0, the only character the span below
        // resizes. For rmb "25" the text is "￥25", and just "￥" is drawn at 12dp converted to
        // pixels.
        SpannableString spannableString = new SpannableString("￥" + rmb);
        //设置￥符号的字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        //显示回收游戏信息
        final BeanGame game = order.getGame();
        if (game != null) {
            String titlePic = game.getTitlepic();
            // The icon loads only when a title picture URL exists; otherwise the image view keeps
            // whatever the layout gives it.
            if (titlePic != null) {
                ImageLoader.loadRounded(mActivity, titlePic, ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            }
            GameTitleBinder.bindTitle(tvTitle, tvSubTitle, game);
        }
        //显示区服名
        String gameArea = order.getGameArea();
        // When the area is empty the row is left with its layout text instead of being hidden.
        if (!TextUtils.isEmpty(gameArea)) {
            tvServerArea.setText(String.format(getString(R.string.regional_service_2), order.getGameArea()));
        }
        //显示小号ID
        tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id_lowercase), order.getXhId()));

        List<BeanPlatform> platforms = order.getPlatforms();
        GameTitleBinder.bindPlatforms(mActivity, platformContainer, platforms);
        //-----------------------Section: 交易快照部分-----------------------------

        BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
        //交易id
        String tradeId = "";
        //二级密码/支付密码
        String secret = "";
        // Without a snapshot both values stay empty, so the trade id and secret rows are hidden
        // below.
        if (null != tradeSnapshot) {
            tradeId = String.valueOf(tradeSnapshot.getTradeId());
            secret = tradeSnapshot.getSecret();
        }

        //订单编号
        final String orderId = order.getOrderId();
        //交易单号
        String tradeNo = order.getTradeNo();
        //下单时间
        long createTime = order.getCreateTime();
        //付款时间
        long payTime = order.getPayTime();
        //付款方式
        String payModeStr = order.getPayModeStr();

        //格式化时间
        String createTimeStr = TimeUtils.format(createTime, TimeUtils.DEFAULT_FORMAT);

        //值为空时隐藏对应的item
        //订单编号
        if (isTextEmpty(orderId)) {
            // Empty values hide their whole row. The else branches only set text, so a visible
            // row's visibility is whatever the layout declares.
            llOrderItem.setVisibility(View.GONE);
        } else {
            tvOrderId.setText(orderId);
        }
        //交易id
        if (isTextEmpty(tradeId)) {
            llTradeIdItem.setVisibility(View.GONE);
        } else {
            tvTradeId.setText(tradeId);
        }
        //交易单号
        if (isTextEmpty(tradeNo)) {
            llTradeNoItem.setVisibility(View.GONE);
        } else {
            tvTradeNo.setText(tradeNo);
        }
        //下单时间
        if (isTextEmpty(createTimeStr)) {
            llCreataAtItem.setVisibility(View.GONE);
        } else {
            tvCreatedAt.setText(createTimeStr);
        }
        //付款时间,如果后台返回0也就不显示这个item
        if (payTime == 0) {
            // A pay time of 0 hides the row. A nonzero time that formats to empty text leaves the
            // row visible with its layout text.
            llPayTimeItem.setVisibility(View.GONE);
        } else {
            String payTimeStr = TimeUtils.format(payTime, TimeUtils.DEFAULT_FORMAT);
            if (!isTextEmpty(payTimeStr)) {
                tvPayTime.setText(payTimeStr);
            }
        }
        //付款方式
        if (isTextEmpty(payModeStr)) {
            llPayModeItem.setVisibility(View.GONE);
        } else {
            // %s%s puts the pay mode text directly before the payment label, with no separator.
            tvPayType.setText(String.format("%s%s", payModeStr, getString(R.string.payment)));
        }

        //二级密码为空时隐藏该项
        if (isTextEmpty(secret)) {
            llTwoLevelPwd.setVisibility(View.GONE);
        } else {
            tvTwoLevelPwd.setText(secret);
        }
        //-----------------------Section: 下方按钮逻辑部分-----------------------------
        //订单状态: 0-待付款; 1-待交易; 2-已完成;

        final int status = order.getStatus();
        //剩余过期分钟数
        final long countdown = order.getCountdown() / 60;
        // Status 0 shows pay and cancel, 1 shows a login guide and delete, and 2 shows only
        // delete. Any other value leaves both buttons as the layout declares them.
        switch (status) {
            case 0:
                tvEdit.setVisibility(View.GONE);
                styleActionButton(tvAction, getString(R.string.payment), 2); //黄色
                styleActionButton(tvChange, getString(R.string.cancel), 5);  //灰色
                break;
            case 1:
                tvEdit.setVisibility(View.GONE);
                styleActionButton(tvAction, getString(R.string.how_to_login), 2);//黄色
                styleActionButton(tvChange, getString(R.string.delete), 5); //灰色
                break;
            case 2:
                tvEdit.setVisibility(View.GONE);
                tvAction.setVisibility(View.GONE);
                styleActionButton(tvChange, getString(R.string.delete), 5); //灰色
                break;
        }
        // Each button's click stream keeps only the first click in every 500 ms window, so a
        // double tap runs one action. The handlers use the status and orderId captured when
        // initView ran.
        Observable<Object> actionObservable = RxView.clicks(tvAction);
        Observable<Object> changeObservable = RxView.clicks(tvChange);
        actionObservable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        switch (status) {
                            case 0:
                                // An empty order id skips the pay request silently.
                                if (!isTextEmpty(orderId)) {
                                    requestPayUrl(orderId);
                                }
                                break;
                            case 1:
                                new TradeLoginTipDialog(PickUpOrderDetailActivity.getLoginDialogContext(PickUpOrderDetailActivity.this)).show();
                                break;
                        }
                    }
                });
        // The consumer gets this activity so its dialogs and listeners can reach mActivity and
        // submitOrderRequest through the static accessors below.
        changeObservable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ChangeClickConsumer(this, status, orderId));
    }

    /**
     * A null order shows a toast and starts nothing. Otherwise the order travels as a Serializable
     * extra with request code 1, so the fragment receives the RESULT_OK this page sets after a
     * successful submit.
     */
    public static void start(Fragment fragment, BeanXiaoHaoOrder order) {

        if (order == null) {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(fragment.getContext(), PickUpOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, order);
        fragment.startActivityForResult(intent, 1);
    }

    // 供其他类访问本页面的方法和 mActivity
    public static void submitOrder(PickUpOrderDetailActivity activity, String orderId, String act) {
        // Forwards to the instance method, so listener classes holding only an activity reference
        // can trigger a submit.
        activity.submitOrderRequest(orderId, act);
    }

    /**
     * This and the accessors below all return the same mActivity field and differ only in name.
     */
    public static BasicActivity getLoginDialogContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getCancelDialogContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getDeleteDialogContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getSubmitErrorContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getSubmitSuccessContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getPayUrlErrorContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getWebViewContext(PickUpOrderDetailActivity activity) {
        return activity.mActivity;
    }

    /**
     * 提交订单操作
     *
     * @param orderId 订单编号
     * @param act     操作
     */
    public final void submitOrderRequest(final String orderId, final String act) {
        // act tells the API what to do with orderId. On success the server message is toasted,
        // RESULT_OK is set and the page finishes. On failure only the server message is toasted
        // and the page stays open.
        ApiManager.getInstance().submitXiaoHaoOrder(mActivity, orderId, act, new ApiCallback<JBeanBase>() {

            @Override
            public void onNg(int code, String msg) {
                ToastUtils.show(PickUpOrderDetailActivity.getSubmitErrorContext(PickUpOrderDetailActivity.this), msg);
            }

            @Override
            public void onOk(JBeanBase base) {
                ToastUtils.show(PickUpOrderDetailActivity.getSubmitSuccessContext(PickUpOrderDetailActivity.this), base.getMsg());
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    public final void requestPayUrl(String orderId) {
        // The literal "202" is passed to the API unchanged, together with the order id.
        ApiManager.getInstance().getXiaoHaoPayUrl(mActivity, orderId, "202", new ApiCallback<JBeanXiaoHaoPayUrl>() {
            @Override
            public void onOk(JBeanXiaoHaoPayUrl jQQArankBean) {
                // A null response, null data or empty URL ends the callback with no message. Only
                // a non-empty URL opens WebViewActivity, with 1 as the last argument.
                if (null != jQQArankBean) {
                    JBeanXiaoHaoPayUrl.DataBean data = jQQArankBean.getData();
                    if (null != data) {
                        String payUrl = data.getPayUrl();
                        if (isTextEmpty(payUrl)) {
                            return;
                        }
                        WebViewActivity.startByOrder(PickUpOrderDetailActivity.getWebViewContext(PickUpOrderDetailActivity.this), payUrl, 1);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed pay URL request only toasts the server message; the page stays as it
                // is.
                ToastUtils.show(PickUpOrderDetailActivity.getPayUrlErrorContext(PickUpOrderDetailActivity.this), msg);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llPickUp})
    public void onClick(View view) {
        // ClickUtils.isFastClick filters rapid repeated taps before either branch runs.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPickUp:
                // 跳转回收页
                BeanPickUp beanPickUp = new BeanPickUp();
                // The recycle id is parsed by FormatUtils.parse into a new BeanPickUp, and that id
                // is all PickUpDetailActivity.start receives.
                beanPickUp.setId(FormatUtils.parse(order.getRecycleId()));
                PickUpDetailActivity.start(mActivity, beanPickUp);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Request code 1 is the number this class passes to
        // WebViewActivity.startByOrder, and on that result this page also sets RESULT_OK and
        // finishes.
        if (requestCode == 1 && resultCode == -1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 按钮样式: 红色 1; 黄色 2; 蓝色 3; 绿色 4; 灰色 5; 仅文本颜色灰色 6;
     */
    public final void styleActionButton(TextView textView, String btnText, int type) {
        // Empty text leaves visibility and text unchanged, so a hidden button stays hidden and
        // only its colors change.
        if (!TextUtils.isEmpty(btnText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(btnText);
        }
        switch (type) {
            case 1:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_red));
                textView.setBackgroundResource(R.drawable.shape_trade_red);
                break;
            case 2:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_yellow));
                textView.setBackgroundResource(R.drawable.shape_trade_yellow);
                break;
            case 3:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_blue));
                textView.setBackgroundResource(R.drawable.shape_trade_blue);
                break;
            case 4:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_green));
                textView.setBackgroundResource(R.drawable.shape_trade_green);
                break;
            case 5:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_grey888));
                textView.setBackgroundResource(R.drawable.shape_trade_grey);
                break;
            // Type 6 changes only the text color and keeps the current background. A type outside
            // 1 to 6 changes nothing.
            case 6:
                textView.setTextColor(mActivity.getResources().getColor(R.color.trade_grey888));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pick_up_order_detail;
    }

    @Override
    public void handleIntent() {
        // getSerializableExtra returns null when the extra is absent, and initView then returns
        // without filling anything.
        order = (BeanXiaoHaoOrder) getIntent().getSerializableExtra(EXTRA_ORDER_BEAN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.init(mActivity, true);
        // initView runs after super.onCreate and the navigator setup, and reads the order that
        // handleIntent assigned.
        initView();
    }

}
