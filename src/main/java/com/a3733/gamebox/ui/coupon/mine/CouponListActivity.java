/*
 * Shows the coupons one game offers, for the XiaoHao account the user picks, and lets the user
 * claim them all at once. The start methods put the game id and display flags into the Intent, and
 * handleIntent reads them back. Each onResume calls loadAccounts, which either shows a tip (no
 * accounts) or picks an account through setSelectedAccount. That method stores the account id in
 * tipXiaoHaoId and calls onRefresh, which loads the coupon list for gameId and that id.
 * requestReceiveAll uses the same id, then reloads the list. The chosen account lives in a static
 * field, so every instance shares it.
 */
package com.a3733.gamebox.ui.coupon.mine;

import bus.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;

import manager.UserManager;
import manager.AppSettings;

import app.adpopup.ActionRouter2;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;

import util.DensityUtil;
import app.display.WindowUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏优惠券界面
 */
public class CouponListActivity extends BaseRecyclerActivity {
    /**
     * Intent extra keys; handleIntent reads each one back.
     */
    public static final String KEY_GAME_ID = "gameId";
    public static final String KEY_REFRESH_ACTION = "refreshAction";
    public static final String KEY_IS_SHOW_DESC = "isShowDesc";
    public static final String KEY_IS_COUPON_CENTER = "isCouponCenter";
    public String gameId;
    /**
     * Broadcast action sent after a successful claim-all and passed to the adapter; null when the
     * caller gave none.
     */
    public String refreshAction;
    public CouponGameDetailNewAdapter adapter;
    /**
     * Set by refreshWhenResume; makes the next onResume reload user info once, and is cleared
     * whether that request succeeds or fails.
     */
    public boolean needRefresh;
    public boolean isShowDesc;

    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.btnDesc)
    View btnDesc;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.llAllReceive)
    LinearLayout llAllReceive;
    @BindView(R.id.tvAllReceive)
    RadiusTextView tvAllReceive;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.rlXiaoHao)
    RelativeLayout rlXiaoHao;
    @BindView(R.id.clWeekMonth)
    View clWeekMonth;

    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.rvContainer)
    View rvContainer;

    public boolean isCouponCenter;

    /**
     * Last account list from loadAccounts; null until a response with data arrives.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    /**
     * Created on first use by showAccountDialog and reused after that.
     */
    public XiaohaoCouponSelectDialog selectDialog;

    /**
     * Static, so the pick outlives this screen and carries over to the next one opened, even for
     * another game; loadAccounts falls back to the first account when this one is not in the new
     * list.
     */
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * String form of the chosen account's id, null until one is picked; sent with both the coupon
     * list and the claim-all request, and handed to the adapter.
     */
    public String tipXiaoHaoId = null;


    /**
     * No refresh action, so a successful claim-all sends no broadcast.
     */
    public static void start(Activity activity, String gameId) {
        start(activity, gameId, null);
    }

    /**
     * A null or empty gameId opens nothing. The two flags are not put, so handleIntent defaults
     * both to true. overridePendingTransition(0, 0) opens the screen without a transition
     * animation.
     */
    public static void start(Activity activity, String gameId, String refreshAction) {
        if (TextUtils.isEmpty(gameId))
            return;
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        if (!TextUtils.isEmpty(refreshAction)) {
            intent.putExtra(KEY_REFRESH_ACTION, refreshAction);
        }
        ActivityNavigator.startActivity(activity, intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Lets the caller hide the description button; the coupon-center flag still defaults to true.
     */
    public static void start(Activity activity, String gameId, boolean isShowDesc) {
        if (TextUtils.isEmpty(gameId))
            return;
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_IS_SHOW_DESC, isShowDesc);
        ActivityNavigator.startActivity(activity, intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Unlike the other start methods, this one keeps the default transition animation, and the
     * description button still shows because its flag defaults to true.
     */
    public static void startWithCoupon(Activity activity, String gameId, boolean isCouponCenter) {
        if (TextUtils.isEmpty(gameId))
            return;
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_IS_COUPON_CENTER, isCouponCenter);
        ActivityNavigator.startActivity(activity, intent);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void handleIntent() {
        gameId = getIntent().getStringExtra(KEY_GAME_ID);
        refreshAction = getIntent().getStringExtra(KEY_REFRESH_ACTION);
        // Missing extras default to true, so a caller that omits them gets the description button
        // and the coupon-center path in showDownloadDialog.
        isShowDesc = getIntent().getBooleanExtra(KEY_IS_SHOW_DESC, true);
        isCouponCenter = getIntent().getBooleanExtra(KEY_IS_COUPON_CENTER, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定点击事件
        bindClicks();

        // The cast requires the spacer's parent to be a RelativeLayout; the spacer's height
        // becomes the status bar height so the content sits below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = WindowUtils.getStatusBarHeight();
        }

        ActivityNavigator.setStatusBarLightMode(this, true);

        // The adapter gets its flags before it is attached, so the first rows it binds already use
        // them.
        adapter = new CouponGameDetailNewAdapter(mActivity);
        adapter.setFromCouponList(true);
        adapter.setCouponCenter(isCouponCenter);
        adapter.setRefreshAction(refreshAction);
        // Converts the spacings of 12 dp and 18 dp to pixels for the item decoration.
        mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(
                DensityUtil.dip2px(12.0F), DensityUtil.dip2px(18.0F), true));
        mRecyclerView.setAdapter(adapter);

        btnDesc.setVisibility(isShowDesc ? View.VISIBLE : View.GONE);

        // The claim-all bar starts hidden, and the empty text is set for a game with no coupons;
        // onRefresh shows the bar once coupons arrive.
        showEmptyView();
        mInitialized = true;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClicks() {
        // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap cannot
        // open two pages or send two claim-all requests.
        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(btnDesc)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.couponExplainUrl());
                    }
                });

        RxView.clicks(clWeekMonth)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActionRouter2.openCardPage(mActivity);
                    }
                });

        RxView.clicks(tvAllReceive)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        requestReceiveAll();
                    }
                });
    }

    /**
     * These two views already get a debouncing listener from the binding class;
     * ClickUtils.isFastClick adds a second check for rapid taps.
     */
    @OnClick({R.id.rlXiaoHao, R.id.tvTip})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.rlXiaoHao:
                showAccountDialog();
                break;
            case R.id.tvTip:
                showDownloadDialog();
                break;
        }
    }

    /**
     * 请求一键领取
     */
    public final void requestReceiveAll() {
        //没有登入就去登入
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        // Sends gameId and the current tipXiaoHaoId, which is still null if no account has been
        // picked. On failure the dialog closes and nothing else happens.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().receiveAllCoupons(mActivity, gameId, tipXiaoHaoId, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onOk(JBeanBase jo) {
                LoadingDialogUtil.dismiss();
                // On success, the code marks that there are new coupons, posts RxBus message
                // 10000, shows the server's message and broadcasts refreshAction when one was
                // given. It then reloads the list so the claimed state shows.
                AppSettings.getInstance().setHasNewCoupon(true);
                RxBus.getDefault().post(new RxBusBaseMessage(10000, ""));

                ToastUtils.show(mActivity, jo.getMsg());
                if (!TextUtils.isEmpty(refreshAction)) {
                    Intent intent = new Intent();
                    intent.setAction(refreshAction);
                    mActivity.sendBroadcast(intent);
                }
                CouponListActivity.this.onRefresh();
            }
        });
    }

    /**
     * Also hides the claim-all bar and its divider; onCreate is the only caller.
     */
    public final void showEmptyView() {
        mEmptyLayout.setEmptyTextNoBack(getString(R.string.there_are_no_vouchers_for_this_game));
        llAllReceive.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * Loads the accounts for this game and always ends in a coupon list reload, either directly or
     * through setSelectedAccount. It also closes the loading dialog.
     */
    public final void loadAccounts() {
        ApiManager.getInstance().getXiaoHaoAccounts(mActivity, gameId, new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jo) {
                LoadingDialogUtil.dismiss();

                if (jo != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = jo.getData();
                    if (data != null) {
                        accountList = data.getList();

                        // No accounts: the picker is hidden and the tip is shown, using the
                        // server's text when present or the built-in text otherwise. The code then
                        // falls through to the plain refresh below.
                        if (accountList == null || accountList.isEmpty()) {
                            rlXiaoHao.setVisibility(View.GONE);
                            tvTip.setVisibility(View.VISIBLE);

                            if (!isTextEmpty(data.getText())) {
                                tvTip.setText(data.getText());
                            } else {
                                tvTip.setText("请先创建游戏账号，再领代金券哦");
                            }
                        } else {
                            tvTip.setVisibility(View.GONE);
                            rlXiaoHao.setVisibility(View.VISIBLE);

                            JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean target;
                            // Keeps the earlier pick only when its id is still listed. For
                            // example, with accounts of ids 5 and 7, a saved id of 7 keeps that
                            // account, while a saved id of 9 switches to the account with id 5.
                            if (selectedAccount == null || !isSelectedAccountInList()) {
                                target = accountList.get(0);
                            } else {
                                target = selectedAccount;
                            }
                            // 选中小号时已刷新列表
                            setSelectedAccount(target);
                            // setSelectedAccount has already reloaded the list; without this
                            // return the list would load twice.
                            return;
                        }
                    }
                }

                // Reached for a null response, null data or an empty list; coupons load with
                // whatever tipXiaoHaoId already holds.
                CouponListActivity.this.onRefresh();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();

                CouponListActivity.this.onRefresh();
            }
        });
    }

    /**
     * Requires accountList and selectedAccount to be non-null; accounts match by getId alone.
     */
    public final boolean isSelectedAccountInList() {
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : accountList) {
            if (selectedAccount.getId() == account.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog is reused, so initData runs on every open to pass in the current list and
     * selection; the listener is set again each time.
     */
    public final void showAccountDialog() {
        if (selectDialog == null) {
            selectDialog = new XiaohaoCouponSelectDialog(mActivity);
        }

        selectDialog.initData(accountList, selectedAccount);

        selectDialog.setOnSelectListener(new XiaohaoCouponSelectDialog.OnAccountSelectListener() {
            @Override
            public void onAccountSelected(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selected) {
                if (selected != null) {
                    setSelectedAccount(selected);
                }
            }
        });

        selectDialog.show();
    }

    /**
     * Shown from the tip when the user has no account for the game. Confirm opens the game's
     * detail page in coupon-center mode and otherwise closes this screen. Cancel does nothing.
     */
    public final void showDownloadDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mActivity);
        dialog.setContent("请进入游戏创建小号再领取代金券")
                .setConfirmText(getString(R.string.download_game))
                .setCancelText(getString(R.string.download_later));

        dialog.setOnClickCallback(new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onConfirm() {
                if (isCouponCenter) {
                    GameDetailActivity.start(mActivity, "" + gameId, "");
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.show();
    }

    /**
     * Requires a non-null account. The id goes into tipXiaoHaoId and into the adapter before
     * onRefresh, so the reload asks for that account's coupons.
     */
    public final void setSelectedAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selected) {
        selectedAccount = selected;

        tipXiaoHaoId = String.valueOf(selectedAccount.getId());
        tvXiaoHao.setText(selectedAccount.getNickname());

        if (adapter != null) {
            adapter.setTipXiaoHaoId(tipXiaoHaoId);
        }

        // 刷新代金券列表
        this.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after refreshWhenResume; the fresh user data is saved through UserManager.
        if (needRefresh) {
            LoadingDialogUtil.show(mActivity);
            ApiManager.getInstance().getUserInfo(true, mActivity, new ApiCallback<JBeanUser>() {
                @Override
                public void onOk(JBeanUser jo) {
                    needRefresh = false;

                    LoadingDialogUtil.dismiss();
                    BeanUser user = jo.getData();
                    UserManager.getInstance().saveUser(user);
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingDialogUtil.dismiss();

                    needRefresh = false;
                }
            });
        }

        // Runs on every resume, so the accounts, and with them the coupon list, reload each time
        // the screen returns.
        loadAccounts();
    }

    /**
     * Replaces the adapter's items with the coupons for gameId and tipXiaoHaoId.
     */
    @Override
    public void onRefresh() {
        ApiManager.getInstance().getGameCoupons(mActivity, gameId, tipXiaoHaoId,
                new ApiCallback<JBeanAllCoupon>() {
                    @Override
                    public void onOk(JBeanAllCoupon jo) {
                        JBeanAllCoupon.DataBean data = jo.getData();
                        // A response without data returns here and leaves the list as it was.
                        if (data == null)
                            return;

                        List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = data.getList();
                        adapter.addItems(list, true);
                        mRecyclerView.onOk(false, "");
                        // This is the only place that shows the claim-all bar. Once shown, it
                        // stays visible even if a later reload returns no coupons.
                        if (list != null && list.size() > 0) {
                            llAllReceive.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        mRecyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * Paging is not used; one request loads the whole list.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Flags the next onResume to reload user info.
     */
    public void refreshWhenResume() {
        this.needRefresh = true;
    }
}
