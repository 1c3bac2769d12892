/*
 * Runs the home page's recommend feed, which is a paged game list under a header, together with
 * floating welfare entries for certification, the first coupon, returning users and SVIP.
 * onViewInflated sets up the adapter and header, wires the entries, and subscribes to RxBus
 * strings that show or hide three of them; onDestroy disposes that subscription. Refresh and
 * load-more both call loadGames with the current page, and the page advances only when the reply
 * brings items. Each time the page is shown, it asks the server whether the first coupon was
 * received and shows or hides that entry to match.
 */
package com.a3733.gamebox.ui.gamehall;

import image.ImageLoader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import bus.RxBus;

import util.ClickUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.adpopup.ActionRouter2;
import app.adpopup.AdManager;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.TuijianAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Recommend feed of the home page, with the floating welfare entries that the bus shows and
 * hides.
 */
public class MainHomeRecommendFragment extends BaseRecyclerFragment {

    @BindView(R.id.banner)
    AutoHeightBanner mBanner;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;

    public TuijianAdapter adapter;
    /**
     * Bus subscription made in onViewInflated and disposed in onDestroy.
     */
    public Disposable subscription;

    public static MainHomeRecommendFragment newInstance() {
        return new MainHomeRecommendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_recommend;
    }

    @Override
    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewInflated(view, container, savedInstanceState);
        adapter = new TuijianAdapter(activity);
        recyclerView.setAdapter(adapter);
        mBanner.setVisibility(View.GONE);
        header.attachTo(recyclerView);

        fabService.setOnClickListener(v -> ServiceCenterActivity.start(activity));
        // Fast repeated taps are ignored, and the recharge page opens only when requireLogin
        // returns true.
        ivSvipBtn.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && ActionRouter2.requireLogin(activity, true)) {
                ActionRouter2.openSvipRecharge(activity);
            }
        });
        // The entry hides itself as soon as the check starts, whatever the check finds.
        ivLimitWelfareCertification.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                checkCertification();
                ivLimitWelfareCertification.setVisibility(View.GONE);
            }
        });
        // Hidden on tap while the coupon request runs. checkFirstReceiveCoupon can show it again
        // the next time the page is shown.
        ivFirstReceiveCoupon.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                requestFirstCoupon();
                ivFirstReceiveCoupon.setVisibility(View.GONE);
            }
        });
        // Unlike the other two entries, this one stays visible on tap. showUserRegression hides it
        // only when the server reply says the user is not a returning one.
        ivUserRegression.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                showUserRegression();
            }
        });

        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                // The subscription lives until onDestroy, so messages can arrive while the views
                // are unbound. Only the certification view is null-checked before any of the three
                // views is touched.
                if (ivLimitWelfareCertification == null) {
                    return;
                }
                // Strings that match none of the six cases change nothing.
                if ("float_image_certification_show".equals(s)) {
                    ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                } else if ("float_image_certification_hide".equals(s)) {
                    ivLimitWelfareCertification.setVisibility(View.GONE);
                } else if ("float_image_first_coupon_show".equals(s)) {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                } else if ("float_image_first_coupon_hide".equals(s)) {
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                } else if ("float_image_user_regression_show".equals(s)) {
                    ivUserRegression.setVisibility(View.VISIBLE);
                } else if ("float_image_user_regression_hide".equals(s)) {
                    ivUserRegression.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        if (shown) {
            checkFirstReceiveCoupon();
        }
    }

    @Override
    public void onRefresh() {
        // Reset so loadGames asks for the first page and the adapter replaces its items.
        page = 1;
        loadGames(page);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    /**
     * The parameter freezes the page number for this request, and the field is raised only on
     * success. Example: page 3 returns five games, they are appended, and the field becomes 4. An
     * empty page 3 leaves the field at 3 and tells the recycler there is nothing more.
     */
    public final void loadGames(final int page) {
        ApiManager.getInstance().post(ApiEndpoints2.tuijian, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList bean) {
                JBeanGameList.DataBean data = bean.getData();
                List<BeanGame> list = data == null ? null : data.getList();
                // The background image is taken only from the first page, so later pages do not
                // reload it.
                if (page == 1 && data != null && !TextUtils.isEmpty(data.getBgImg())) {
                    ImageLoader.loadImage(activity, data.getBgImg(), ivBg);
                }
                // list is null when the reply has no data. page == 1 makes the adapter replace its
                // items instead of appending.
                adapter.addItems(list, page == 1);
                boolean hasMore = list != null && !list.isEmpty();
                if (hasMore) {
                    MainHomeRecommendFragment.this.page++;
                }
                recyclerView.onOk(hasMore, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        }, "page", page);
    }

    public final void checkFirstReceiveCoupon() {
        ApiManager.getInstance().getCouponFirstReceive(activity, new ApiCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive bean) {
                if (ivFirstReceiveCoupon != null && bean.getData() != null) {
                    // The entry shows only while the coupon has not been received. A reply without
                    // data leaves it as it is.
                    ivFirstReceiveCoupon.setVisibility(bean.getData().isIsReceive() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    public final void requestFirstCoupon() {
        // The loading dialog is dismissed in both callbacks, so it closes on success and on
        // failure.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().getFirstCoupon(activity, new ApiCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon bean) {
                LoadingDialogUtil.dismiss();
                if (bean.getData() != null) {
                    // The coupon dialog opens only when the reply carries data.
                    AdManager.getInstance().showCouponDialog(activity);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void checkCertification() {
        // When logged out, the tap only hides the entry, which the click handler has already done.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        ApiManager.getInstance().getUserEx(activity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                // A missing payload is handled as a BeanUserEx with default values rather than as
                // null.
                BeanUserEx bean = result.getData() == null ? new BeanUserEx() : result.getData();
                // Status 2 gets a toast saying authenticated users cannot take part. Any other
                // status opens the certification dialog.
                if (bean.getAuthStatus() == 2) {
                    ToastUtils.show(activity, getString(R.string.authenticated_users_cannot_participate_in_activities));
                } else {
                    new CertificationCheckDialog(activity).show();
                }
            }
        });
    }

    public final void showUserRegression() {
        // Stops here when requireLogin returns false.
        if (!ActionRouter2.requireLogin(activity, true)) {
            return;
        }
        ApiManager.getInstance().fetchUserRegression(activity, new ApiCallback<JBeanUserRegression>() {
            @Override
            public void onOk(JBeanUserRegression result) {
                JBeanUserRegression.DataBean data = result.getData();
                // A missing payload or a user who is not returning hides the entry until a bus
                // message shows it again.
                if (data == null || !data.isRegression()) {
                    ivUserRegression.setVisibility(View.GONE);
                    return;
                }
                OldUserComeBackDialog dialog = new OldUserComeBackDialog(activity);
                dialog.initData(data);
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so later messages no longer touch this fragment's views.
        RxBus.dispose(subscription);
    }
}
