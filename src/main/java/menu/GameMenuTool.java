/*
 * Builds the in-game menu inside a container view, shows it, hides it and tears it down, and
 * caches the cloud user info its pages read. The first show for a container inflates the layout
 * and wires the exit and mini-window buttons. It also places the single settings page in the
 * setting area. Later shows only reload user info, make the container visible and resume the
 * switcher. dismiss hides the container and pauses the switcher, while a full close also removes
 * the page fragments and drops the binding, so the next show rebuilds everything.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.base.FragmentSwitcher;
import app.play.api.GameDialogListener;

import com.a3733.lb_hmycloud.databinding.ActivityHmyMenuBinding;
import com.a3733.lib_hmycloud.NewHmyPlayActivity;
import com.a3733.lib_hmycloud.base.BaseFragment;
import com.a3733.lib_hmycloud.bean.UserInfo;
import com.a3733.lib_hmycloud.menu.GameMenuSetting1Fragment;
import com.a3733.lib_hmycloud.view.PlayView;

import hmy.cloud.HmyCloudManager;

import manager.UserManager;

import java.util.ArrayList;

/**
 * The in-game menu of a cloud game: its pages, the exit and mini-window entries, and the cloud
 * user's play time and SVIP state that the pages show.
 */
public class GameMenuTool {

    public final NewHmyPlayActivity activity;
    public final FragmentSwitcher switcher = new FragmentSwitcher();
    public ViewGroup container;
    public ActivityHmyMenuBinding binding;
    /**
     * Last user info read from the cloud callback; loadUserInfo keeps it when a later read returns
     * nothing.
     */
    public UserInfo userInfo;

    public GameMenuTool(NewHmyPlayActivity activity) {
        this.activity = activity;
    }

    public void show(ViewGroup container) {
        // Nothing is shown on a finishing activity or without a container.
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }
        // The layout is built again only after close dropped the binding or when a different
        // container is given; otherwise the existing views and fragments are reused.
        if (binding == null || this.container != container) {
            this.container = container;
            binding = ActivityHmyMenuBinding.inflate(activity.getLayoutInflater(), container, false);
            // Clears whatever the container held, so only this menu's root sits inside it.
            container.removeAllViews();
            container.addView(binding.getRoot());
            // A tap on the area around the panels closes the menu.
            binding.getRoot().setOnClickListener(v -> dismiss());
            // Empty click listeners make the panels consume taps, so a tap inside them does not
            // reach the root listener and dismiss the menu.
            for (View panel : new View[]{binding.content, binding.menuLayout, binding.settingLayout}) {
                panel.setOnClickListener(v -> {
                });
            }
            binding.outGame.setOnClickListener(v -> {
                dismiss();
                PlayView.quitGameDialog(activity);
            });
            binding.miniWindow.setOnClickListener(v -> {
                dismiss();
                // The mini window opens only when a cloud callback is registered; otherwise the
                // button just closes the menu.
                GameDialogListener callback = HmyCloudManager.getInstance().getCallback();
                if (callback != null) {
                    callback.showMiniWindow(activity, (FrameLayout) activity.getWindow().getDecorView());
                }
            });

            ArrayList<BaseFragment> fragments = new ArrayList<>();
            fragments.add(new GameMenuSetting1Fragment());
            switcher.setFragments(fragments);
            // commitNow attaches the page synchronously, so it exists before switcher.onResume
            // runs below; allowing state loss lets the commit go through even after the activity
            // saved its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(binding.settingLayout.getId(), fragments.get(0))
                    .commitNowAllowingStateLoss();
        }
        // Reloaded on every show, so the pages see the current play time and SVIP state.
        userInfo = loadUserInfo();
        container.setVisibility(View.VISIBLE);
        switcher.onResume();
    }

    /**
     * Needs a binding, so a container left behind by a full close counts as not showing even if it
     * is visible.
     */
    public boolean isShowing() {
        return container != null && binding != null && container.getVisibility() == View.VISIBLE;
    }

    public void dismiss() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        switcher.onPause();
    }

    /**
     * A temporary close only hides the menu, to come back as it was; otherwise its pages are
     * dropped and built anew on the next show.
     */
    public void close(boolean isMenuTemporary) {
        dismiss();
        // A temporary close, or a close when nothing was built, stops after hiding.
        if (isMenuTemporary || binding == null) {
            return;
        }
        // Fragments are removed only while the activity is alive; the switcher's references are
        // dropped either way.
        if (switcher.getFragments() != null && !activity.isFinishing()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (BaseFragment fragment : switcher.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        switcher.setFragments(null);
        // Emptying the container and nulling the binding makes the next show inflate a fresh
        // layout.
        container.removeAllViews();
        binding = null;
    }

    /**
     * The play view counted a second down: the page on show redraws its time.
     */
    public void updateTime() {
        if (!isShowing()) {
            return;
        }
        BaseFragment fragment = switcher.getCurrentFragment();
        // A page whose view binding does not exist yet is skipped.
        if (fragment != null && fragment.mBinding != null) {
            fragment.autoRefresh();
        }
    }

    /**
     * The cloud user's play time was read again: the play view counts on from it and the menu
     * shows it.
     */
    public void refreshPlayTime() {
        if (activity.getGameInfo() != null && activity.playView != null) {
            // The play view counts on from the play time now held in the game info.
            activity.playView.setPlayTime(activity.getGameInfo().getPlayTime());
        }
        userInfo = loadUserInfo();
        updateTime();
    }

    public UserInfo getUserInfo() {
        // Loaded on first use when show has not run yet.
        if (userInfo == null) {
            userInfo = loadUserInfo();
        }
        return userInfo;
    }

    public boolean isSvip() {
        UserInfo info = getUserInfo();
        return info != null && info.isVip();
    }

    public boolean isTestId() {
        return UserManager.getInstance().isTester();
    }

    private UserInfo loadUserInfo() {
        GameDialogListener callback = HmyCloudManager.getInstance().getCallback();
        UserInfo info = callback == null ? null : callback.getUserInfo();
        // A null answer from the callback keeps the cached info instead of clearing it.
        return info == null ? userInfo : info;
    }
}
