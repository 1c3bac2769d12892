/*
 * Base for in-game menu pages. It casts the host activity to NewHmyPlayActivity, reaches
 * GameMenuTool through its play view, and closes the menu through that tool. getGameMenuTool
 * returns null and isSvipUser returns false once the activity or play view is gone; isTestId does
 * no such check.
 */
package com.a3733.lib_hmycloud.menu;

import com.a3733.lib_hmycloud.NewHmyPlayActivity;
import com.a3733.lib_hmycloud.base.BaseFragment;

import menu.GameMenuTool;

/**
 * 游戏内菜单设置基类
 */
public abstract class GameMenuSettingBaseFragment<T> extends BaseFragment<T> {

    /**
     * Empty hook, overridden by pages that show SVIP state.
     */
    public void updateSvipUi() {}

    public void finish() {
        getGameMenuTool().dismiss();
    }

    public void finish(boolean isMenuTemporary) {
        // 关闭
        getGameMenuTool().close(isMenuTemporary);
    }

    /**
     * @return 返回游戏窗体
     */
    public NewHmyPlayActivity getGameActivity() {
        return (NewHmyPlayActivity) getActivity();
    }

    /**
     * @return 返回悬浮窗菜单工具类
     */
    public GameMenuTool getGameMenuTool() {
        if (getGameActivity() == null || getGameActivity().playView == null) {
            return null;
        }
        return getGameActivity().playView.gameMenuTool;
    }

    public boolean isTestId() {
        return getGameMenuTool().isTestId();
    }

    public boolean isSvipUser() {
        if (getGameMenuTool() == null) return false;
        return getGameMenuTool().isSvip();
    }
}
