/*
 * Lists time-limited welfare items under a header that shows the user's avatar and nickname.
 * onCreate calls initView, which attaches the adapter and sets a custom empty view. Each refresh
 * fetches the list and the rules text from ApiManager, fills the adapter, and tells the recycler
 * view whether anything came back. onResume redraws the header from UserManager. Tapping the
 * header opens login when no one is logged in, and the rules link opens a dialog with the most
 * recently fetched rules text.
 */
package com.a3733.gamebox.ui.etc;

import image.ImageLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ClickUtils;
import util.DensityUtil;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.LimitTimeWelfareAdapter;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.LimitTimeWelfareActivityRulesDialog;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LimitTimeWelfareActivity extends BaseRecyclerActivity {

    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvUserNickName)
    TextView tvUserNickName;
    @BindView(R.id.llUserLayout)
    LinearLayout llUserLayout;
    @BindView(R.id.tvActivityRules)
    TextView tvActivityRules;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    public LimitTimeWelfareAdapter adapter;
    /**
     * Holds the rules text from the last successful refresh. It is null before that, and the rules
     * dialog then receives null.
     */
    public String rulesText;

    @Override
    public void initData() {

    }

    /**
     * Runs once from onCreate. A second call would add the status bar height to the back button's
     * top margin again.
     */
    public final void initView() {
        adapter = new LimitTimeWelfareAdapter(activity);
        recyclerView.setAdapter(adapter);

        // With a translucent status bar, the back button is pushed down by the status bar height
        // so it is not drawn underneath it.
        if (translucentStatusBar) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            lp.topMargin += DensityUtil.getStatusBarHeight(getResources());
            ivBack.requestLayout();
        }

        // 显示空白布局
        showEmptyView();

    }

    @OnClick({R.id.ivBack, R.id.llUserLayout, R.id.tvActivityRules})
    public void onClick(View view) {
        // Fast repeat taps are dropped here, in addition to the debouncing listener the binding
        // installs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llUserLayout:
                checkLogin(true);
                break;
            case R.id.tvActivityRules:
                new LimitTimeWelfareActivityRulesDialog(activity, rulesText).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_time_welfare;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        ApiManager.getInstance().getLimitWelfare(activity, new ApiCallback<JBeanLimitWelfare>() {
            @Override
            public void onOk(JBeanLimitWelfare jBeanLimitWelfare) {

                // Keeps the rules text for the rules dialog, then passes the new items to the
                // adapter. onOk's first argument is true only when at least one item came back.
                BeanLimitWelfare data = jBeanLimitWelfare.getData();
                rulesText = data.getText();
                List<BeanLimitWelfare.ListBean> list = data.getList();
                adapter.addItems(list, true);

                recyclerView.onOk(list.size() > 0, null);
            }

            @Override
            public void onNg(int code, String msg) {
                // Passes the error code and message on to the recycler view.
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header picks up a login made in LoginActivity when the user
        // returns.
        refreshUserInfo();
    }

    public final void loadUserAvatar(String imageUrl) {
        RequestOptions options = ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default))
                .transform(new CircleCrop());

        // The style query suffix is appended to the avatar URL before loading. The circle crop and
        // the gray oval placeholder give a round avatar, and the default user image is shown on
        // error.
        GlideUrl url = ImageLoader.buildUrl(imageUrl, "?x-oss-process=style/square_middle");
        Glide.with(activity)
                .load(url)
                .apply(options)
                .into(ivUserAvatar);
    }

    public final void showEmptyView() {
        // Only the empty-state text is changed. emptyLayout takes the inflated view as what it
        // shows when the list is empty.
        View emptyView = View.inflate(activity, R.layout.layout_limit_welfare_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.the_exchange_activity_has_not_been_started_yet);

        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Returns the current login state. When startUI is true and no one is logged in, it also opens
     * LoginActivity for a result, but still returns false immediately.
     */
    public final boolean checkLogin(boolean startUI) {
        boolean isLogin = UserManager.getInstance().isLoggedIn();
        if (!isLogin && startUI) {
            LoginActivity.startForResult(activity);
        }
        return isLogin;
    }

    public final void refreshUserInfo() {
        BeanUser beanUser = UserManager.getInstance().getUser();
        // Without a user, the nickname shows the please-log-in text and the avatar load is given a
        // null URL.
        if (beanUser != null) {
            String avatar = beanUser.getAvatar();
            String nickname = beanUser.getNickname();
            loadUserAvatar(avatar);
            tvUserNickName.setText(nickname);
        } else {
            loadUserAvatar(null);
            tvUserNickName.setText(R.string.please_login2);
        }
    }

}
