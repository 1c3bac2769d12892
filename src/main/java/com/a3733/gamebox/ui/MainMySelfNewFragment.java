/*
 * Shows the user's avatar, nickname and unread-message dot, plus a four-column grid of function
 * entries loaded from the server, through a view binding. onInitView wires the refresh gesture and
 * the taps and draws once from the cached user. Each time the tab is shown, the function list is
 * requested again. The user is then reloaded from the server when signed in, or redrawn from the
 * cache when not. Each callback that touches views first checks that the binding still exists.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;
import manager.UserManager;

import com.a3733.cwbgamebox.ui.base.BaseVBFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MySelfFunctionAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanMySelfFunction;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.databinding.FragmentMainMySelfNewBinding;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class MainMySelfNewFragment extends BaseVBFragment<FragmentMainMySelfNewBinding> {

    public MySelfFunctionAdapter functionAdapter;

    /**
     * Copies the given arguments into a new Bundle, or uses an empty one for null, so later puts
     * into the caller's Bundle do not reach the fragment.
     */
    public static MainMySelfNewFragment newInstance(Bundle args) {
        MainMySelfNewFragment fragment = new MainMySelfNewFragment();
        fragment.setArguments(args == null ? new Bundle() : new Bundle(args));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_my_self_new;
    }

    @Override
    public void onInitView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // Signed out, the pull only stops the spinner; unlike the profile taps, it does not open
        // login.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (!UserManager.getInstance().isLogin()) {
                binding.refreshLayout.setRefreshing(false);
                return;
            }
            refreshUserInfo();
        });
        binding.ivSetting.setOnClickListener(v -> ActivityNavigator.start(activity, SettingsActivity.class));
        binding.flMessage.setOnClickListener(v -> ActivityNavigator.start(activity, MessageCenterActivity.class));
        binding.ivTopService.setOnClickListener(v -> ServiceCenterActivity.start(activity));
        binding.ivSignIn.setOnClickListener(v -> {
            if (checkLogin()) {
                ActivityNavigator.start(activity, ClockInActivity.class);
            }
        });
        // The avatar, the login row and the nickname share this listener: it opens the profile
        // when signed in and login otherwise.
        View.OnClickListener openProfile = v -> {
            if (checkLogin()) {
                ActivityNavigator.start(activity, MyProfileActivity.class);
            }
        };
        binding.ivAvatar.setOnClickListener(openProfile);
        binding.llLoginStatus.setOnClickListener(openProfile);
        binding.tvNickname.setOnClickListener(openProfile);
        functionAdapter = new MySelfFunctionAdapter(activity);
        binding.rvChip.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvChip.setAdapter(functionAdapter);
        // Draws from the cached user right away, so the header is filled before any network result
        // arrives.
        refreshUserViews();
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        if (shown) {
            refreshFunctions();
        }
        // When signed in, the redraw happens inside refreshUserInfo's success path; when signed
        // out, the cache is drawn directly. Nothing happens while the tab is hidden.
        if (shown && UserManager.getInstance().isLogin()) {
            refreshUserInfo();
        } else if (shown) {
            refreshUserViews();
        }
    }

    private boolean checkLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        LoginActivity.startForResult(activity);
        return false;
    }

    private void refreshUserInfo() {
        ApiManager.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                // isAdded matters because refreshUserViews calls getString and Glide.with(this),
                // and both need the fragment attached to its activity.
                if (binding == null || !isAdded()) {
                    return;
                }
                binding.refreshLayout.setRefreshing(false);
                UserManager.getInstance().setUser(jBeanUser.getData());
                refreshUserViews();
            }

            @Override
            public void onNg(int code, String msg) {
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requests the function grid. A response with null data leaves the current items in place, and
     * failures are ignored.
     */
    private void refreshFunctions() {
        ApiManager.getInstance().myModularV3(activity, new ApiCallback<JBeanMySelfFunction>() {
            @Override
            public void onOk(JBeanMySelfFunction jBean) {
                if (binding == null || !isAdded() || jBean.getData() == null) {
                    return;
                }
                functionAdapter.setItems(jBean.getData().getList());
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * When signed out, Glide is given a null model, which ends on the error image set in these
     * options.
     */
    private void refreshUserViews() {
        BeanUser user = UserManager.getInstance().getUser();
        RequestOptions options = new RequestOptions().error(R.mipmap.img_user_default).transform(new CircleCrop());
        Glide.with(this).load(user == null ? null : user.getAvatar()).apply(options).into(binding.ivAvatar);
        if (user == null) {
            binding.tvNickname.setText(R.string.login_register);
            binding.tvUsername.setText("");
        } else {
            binding.tvNickname.setText(TextUtils.isEmpty(user.getNickname()) ? getString(R.string.click_Modify_nickname) : user.getNickname());
            binding.tvUsername.setText(user.getUsername());
        }
        // Copies the text only after the branch above has set tvNickname.
        binding.tvNicknameMini.setText(binding.tvNickname.getText());
        binding.tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        binding.llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);
        binding.redMessagePoint.setVisibility(user != null && AppSettings.getInstance().hasUnreadMessage() ? View.VISIBLE : View.GONE);
    }
}
