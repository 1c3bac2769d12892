/*
 * Shows a user's upload profile page: avatar, nickname, IP region and a follow button above two
 * tabs of that user's dynamics and published items. initData picks the user from the "id" extra
 * and falls back to the signed-in user. onCreate builds the tabs for that id, wires the throttled
 * follow click, loads the profile, and reloads it on each UserManager.RefreshEvent until onDestroy
 * unregisters. userInfo is the shared state: bindUserInfo sets it from the server reply, and
 * toggleFollow reads and flips its follow flag.
 */
package com.a3733.gamebox.ui.up;

import image.ImageLoader;

import bus.RxBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.DensityUtil;
import util.ToastUtils;
import util.ViewUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpDynamicFragment;
import com.a3733.gamebox.ui.up.tab.UpPublishFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 上传-UP主主页
 * @ClassName UpPageActivity
 */
public class UpPageActivity extends BaseTabActivity {


    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvIp)
    TextView tvIp;
    @BindView(R.id.tvFocus)
    TextView tvFocus;

    public String userId;
    public BeanUserIndexInfo.DataBean userInfo;
    public Disposable disposable;

    /**
     * Both launchers pass the user id under the "id" extra that initData reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, UpPageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String id, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, UpPageActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_up_page;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("id");

            // A null or empty id falls back to the current user; for example, start(context, "")
            // shows your own page.
            if (TextUtils.isEmpty(userId)) {
                userId = UserManager.getInstance().getUserId();
            }
        }
    }

    public final void initListener() {
        // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap sends one
        // follow request, not two.
        RxView.clicks(tvFocus).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               toggleFollow();
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        // 设置自定义导航栏返回按钮图标
        mToolbar.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_white);

        // 隐藏底部分割线
        setToolbarLineViewVisibility(View.GONE);
        // Top padding equal to the status bar height moves the transparent toolbar's content below
        // the status bar.
        ViewUtils.setPadding(mToolbar, 0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both tabs receive userId when created, so it must already be resolved here; reassigning
        // userId later does not reach them.
        tabAdapter.addItem(UpDynamicFragment.newInstance(userId), getString(R.string.tab_dynamic));
        tabAdapter.addItem(UpPublishFragment.newInstance(userId), getString(R.string.up_publish));
        setupViewPager();
        initListener();
        loadUserInfo();
        // Each refresh event posted on the bus reloads the profile, re-reading the follow state
        // and display fields.
        disposable = RxBus.getDefault().toObservable(UserManager.RefreshEvent.class).subscribe(new Consumer<UserManager.RefreshEvent>() {
            @Override
            public void accept(@NonNull UserManager.RefreshEvent refreshEvent) throws Exception {
                loadUserInfo();
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregistering stops refresh events from calling loadUserInfo on a destroyed activity.
        RxBus.unregister(disposable);
    }

    public final void toggleFollow() {
        // A tap before loadUserInfo succeeds is ignored. The flag sent is the inverse of the
        // current state: 0 sends "1", 1 sends "0".
        if (userInfo == null) {
            return;
        }
        ApiManager.getInstance().followUser(this, userId, String.valueOf(userInfo.getIs_focus() == 0 ? 1 : 0), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBeanBase) {
                // The local flag flips only after the server accepts; for example, is_focus 0
                // becomes 1 and the label reads followed.
                if (userInfo != null) {
                    userInfo.setIs_focus(userInfo.getIs_focus() == 0 ? 1 : 0);
                    tvFocus.setText(userInfo.getIs_focus() == 1 ? R.string.followed : R.string.follow);
                }
                ToastUtils.show(UpPageActivity.this, jBeanBase.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    public final void loadUserInfo() {
        // On failure nothing changes, so userInfo keeps its last value (null on first load) and
        // follow taps are ignored until a load succeeds.
        ApiManager.getInstance().getUserIndex(this, userId, new ApiCallback<BeanUserIndexInfo>() {
            @Override
            public void onOk(BeanUserIndexInfo beanUserIndexInfo) {

                bindUserInfo(beanUserIndexInfo);
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    public final void bindUserInfo(BeanUserIndexInfo beanUserIndexInfo) {
        // Replies without a data body are dropped, leaving the earlier userInfo and views as they
        // were.
        if (beanUserIndexInfo == null || beanUserIndexInfo.getData() == null) {
            return;
        }
        userInfo = beanUserIndexInfo.getData();
        // The follow button is hidden on one's own page; its selected state and label both follow
        // is_focus == 1.
        tvFocus.setVisibility( !userInfo.isIs_self() ? View.VISIBLE : View.GONE);
        tvFocus.setSelected(userInfo.getIs_focus() == 1);
        tvFocus.setText(getString(userInfo.getIs_focus() == 1 ? R.string.followed : R.string.follow));

        // Profile fields are filled only when the up section is present; otherwise the avatar and
        // texts keep their prior state.
        if (userInfo.getUp() != null) {
            ivAvatar.setVisibility(View.VISIBLE);
            tvNickname.setText(userInfo.getUp().getNickname());
            tvIp.setText(String.format(getString(R.string.ip_territory), userInfo.getUp().getIp_region()));
            ImageLoader.display(this, userInfo.getUp().getAvatar(), ivAvatar);
        }
    }


}
