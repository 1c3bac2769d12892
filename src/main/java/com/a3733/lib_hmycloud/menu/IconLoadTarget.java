/*
 * Glide target that receives the game icon bitmap and hands it, with the host's game info, to the
 * fragment's addShortCutCompact. The call is posted through HandlerTool. It is skipped when the
 * fragment no longer has a game activity, so a load that finishes after the menu closes does
 * nothing.
 */
package com.a3733.lib_hmycloud.menu;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.lib_hmycloud.utils.HandlerTool;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class IconLoadTarget extends SimpleTarget<Bitmap> {
    public final GameMenuSetting1Fragment fragment;

    public IconLoadTarget(GameMenuSetting1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // 图标加载完成后添加快捷方式
        HandlerTool.instance().post(() -> {
            if (fragment.getGameActivity() == null) {
                return;
            }
            fragment.addShortCutCompact(fragment.getGameActivity().getGameInfo(), resource);
        });
    }
}
