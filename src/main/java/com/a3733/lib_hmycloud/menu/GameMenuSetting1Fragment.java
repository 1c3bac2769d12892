/*
 * Runs the first settings page of the in-game menu: a ping-display toggle, keyboard, reconnect,
 * VIP and play-time purchase links, favourite, stream resolution choice and a home-screen
 * shortcut. initView wires the buttons and hands two PollTask objects to posts, one refreshing the
 * ping label and one counting down svipRemainTime. initData fills the game-dependent views once
 * the host has game info. updateSvipUi seeds svipRemainTime from user info, and the countdown
 * later flips the VIP cards when it runs out. Shortcut creation starts in loadGameIcon, passes
 * through IconLoadTarget and ends in addShortCutCompact.
 */
package com.a3733.lib_hmycloud.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.AppCallbacks;
import b7.AppConfig;
import common.PollTask;
import common.SessionManager;
import common.TimeFormatter;

import com.a3733.lb_hmycloud.R;
import com.a3733.lb_hmycloud.databinding.HmyDialogVideoQuailtyBinding;
import com.a3733.lb_hmycloud.databinding.HmyMenuSetting1Binding;
import com.a3733.lb_hmycloud.databinding.ItemHmyClarityBinding;
import com.a3733.lib_hmycloud.base.BaseNewAdapter;
import com.a3733.lib_hmycloud.bean.GameInfo;
import com.a3733.lib_hmycloud.utils.MyOnClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privilin.hmcp.beans.ResolutionInfo;

import hmy.cloud.CloudConstants;
import hmy.cloud.FloatWindowManager;
import hmy.cloud.HmyCloudManager;

import app.dialog.impl.VideoQualityDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏内菜单-设置1
 */
public class GameMenuSetting1Fragment extends GameMenuSettingBaseFragment<HmyMenuSetting1Binding> {

    /**
     * Treated as seconds, since each one-minute countdown tick subtracts 60. updateSvipUi sets it
     * to maturity date minus system date, and it stays at 0 if user info never gives a system
     * date.
     */
    public long svipRemainTime;
    /**
     * Whether the ping label on the play view is visible. initView replaces this default with the
     * value stored under "isShowPing", passing true as the fallback.
     */
    public boolean showPing = true;
    public String shortcutBeanKey = "SHORTCUT_BEAN";
    public String isShortcutKey = "IS_SHORTCUT";

    @Override
    public void initView() {
        showPing = FloatWindowManager.getInstance().getBoolean("isShowPing", showPing);

        // 添加快捷方式
        mBinding.addHome.setOnClickListener(this::loadGameIcon);

        // ping
        mBinding.showPingIv.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, applies it to the play view's ping label, then redraws this
                // switch icon to match.
                showPing = !showPing;
                getGameActivity().playView.getBinding().gamePing.setVisibility(showPing ? View.VISIBLE : View.GONE);
                setUi();
                SessionManager.toast(getContext(), showPing ? "已显示网络状态" : "已隐藏网络状态");
            }

            @Override
            public void setUi() {
                mBinding.showPingIv.setImageResource(showPing ? R.mipmap.hmy_setting_open2 : R.mipmap.hmy_setting_close2);
            }
        });

        // 打开键盘
        mBinding.openKeyboardIv.setOnClickListener(this::onKeyboardClick);

        // 重连
        mBinding.gameReset.setOnClickListener(this::onRestartClick);

        // 继续游戏
        mBinding.continueGame.setOnClickListener(v -> finish());

        // Ping refresh handed to posts with 2000 as its delay. isCancelled always returns false,
        // so run itself skips the update once the binding, activity or play view is gone.
        posts(new PollTask() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void run() {
                if (mBinding == null) return;
                if (getGameActivity() == null) return;
                if (getGameActivity().playView == null) return;
                mBinding.ping.setText(getGameActivity().playView.getNetDelay() + "ms");
                int pingStatus = getGameActivity().playView.getPingColorStyle();
                int pingColor;
                // Colour style 1 gives orange and 2 gives red. Style 0, or any other value, gives
                // green.
                switch (pingStatus) {
                    case 0:
                    default:
                        pingColor = 0xff32b768;
                        break;
                    case 1:
                        pingColor = 0xffff9500;
                        break;
                    case 2:
                        pingColor = 0xffff453a;
                        break;
                }
                mBinding.ping.setTextColor(pingColor);
            }
        }, 2000);

        // 开通会员
        mBinding.openVip.setOnClickListener(this::onOpenVipClick);

        // 购买时长
        mBinding.buyPlayTime.setOnClickListener(this::onBuyTimeClick);

        // SVIP countdown, posted with 60000 ms. A start value of 150 keeps the VIP card through
        // two ticks (90, then 30) and hides it on the third (-30). At zero or below it shows the
        // non-VIP card and clears the SVIP flag on the cached user info, so isSvipUser turns
        // false. If svipRemainTime was never set, it starts at 0 and the first tick already swaps
        // the cards.
        posts(new PollTask() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void run() {
                svipRemainTime -= 60; // 1分钟
                if (svipRemainTime <= 0) {
                    mBinding.cardVip.setVisibility(View.GONE);
                    mBinding.cardNoVip.setVisibility(View.VISIBLE);
                    if (isSvipUser()) {
                        getGameMenuTool().getUserInfo().setSvipUser(false);
                    }
                }
            }
        }, 60000); // 1分钟 60 * 1000
    }

    private void onOpenVipClick(View view) {
        getGameActivity().getListener().openVip(getGameActivity(), 1001);
    }

    private void onBuyTimeClick(View view) {
        getGameActivity().getListener().buyPlayTime(getGameActivity(), 1001);
    }

    /**
     * Re-reads SVIP state and play time on each base-class refresh, and does nothing once the view
     * binding has been released.
     */
    @Override
    public void autoRefresh() {
        super.autoRefresh();
        if (mBinding == null) return;
        updateSvipUi();
        updatePlayTime();
    }

    /**
     * Restarts the stream only while the cloud manager still holds a video view; otherwise it just
     * toasts that the connection is gone. On restart the menu is closed before the toast is shown.
     */
    private void onRestartClick(View v) {
        Context context = null;
        String toastContent;
        if (HmyCloudManager.getInstance().getVideoView() == null) {
            context = getActivity();
            toastContent = "已经断开连接，无法重启游戏~";
        } else {
            getGameActivity().playView.getPlayView().startPlay();
            finish();
            context = getContext();
            toastContent = "游戏已重新连接~";
        }
        SessionManager.toast(context, toastContent);
    }

    /**
     * Does nothing until the host activity has game info. Otherwise it fills the SVIP card, play
     * time and cover, then builds the favourite and resolution controls.
     */
    @Override
    public void initData() {
        if (getGameActivity() == null
                || getGameActivity().getGameInfo() == null)
            return;

        updateSvipUi();

        updatePlayTime();

        // 设置图片大小
        setImageSize(mBinding.gameCover, getGameActivity().getGameInfo().getIcon(), 200);

        // 收藏
        mBinding.favorite.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback ignores the returned status and errors. On success it toggles the
                // local collect flag, then redraws the icon and label and picks the toast from
                // that flag.
                getGameActivity().getListener().collectGame(getActivity(), getGameActivity().getGameInfo(), true, new AppCallbacks.GameDialogCallback() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onSu(int status) {
                        getGameActivity().getGameInfo().setCollect(!getGameActivity().getGameInfo().isCollect());
                        setUi();
                        toast(getGameActivity().getGameInfo().isCollect() ? "收藏成功~" : "取消收藏成功~");
                    }
                });
            }

            @Override
            public void setUi() {
                mBinding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, getGameActivity().getGameInfo().isCollect() ? R.mipmap.hmy_collection_red : R.mipmap.hmy_collection, 0, 0);
                mBinding.favorite.setText(getGameActivity().getGameInfo().isCollect() ? "已收藏" : "收藏");
            }
        });

        // 清晰度
        if (getGameActivity().getHmcpVideoView().getResolutionList() != null) {
            // Reverses a copy, so the list returned by the video view is left in its order while
            // the adapter shows it back to front.
            List<ResolutionInfo> resolutionList = new ArrayList<>(getGameActivity().getHmcpVideoView().getResolutionList());
            Collections.reverse(resolutionList);
            // The layouts are indexed by view type: 0 plain, 1 selected, 2 plain VIP-only, 3
            // selected VIP-only.
            mBinding.rvClarity.setAdapter(new BaseNewAdapter(resolutionList, new int[]{
                    R.layout.item_hmy_clarity,
                    R.layout.item_hmy_clarity_red,
                    R.layout.item_hmy_clarity_vip,
                    R.layout.item_hmy_clarity_red_vip}) {
                // Highlighted row. It stays -1 until a bind finds the row whose ResolutionInfo is
                // the same object as the current resolution.
                public int selectedPosition = -1;
                @Override
                public int getItemViewType(int position) {
                    int i = 0;
                    // && binds tighter than ||, so a row is selected when either nothing is chosen
                    // yet and it is the current resolution, or it is the chosen position. Rows
                    // from index 3 onward are VIP-only and get 2 added; for example, a selected
                    // row at position 4 returns 3.
                    if (selectedPosition == -1 && getGameActivity().getHmcpVideoView().getCurResolution() == getListData(position)
                            || selectedPosition == position) {
                        i = 1;
                    }
                    // Records the match here, so after the first binding pass the identity check
                    // no longer decides the highlight.
                    if (i == 1) selectedPosition = position;
                    return position >= 3 ? i + 2 : i;
                }

                @Override
                public void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object data, int viewType) {
                    ResolutionInfo info = (ResolutionInfo) data;
                    ItemHmyClarityBinding clarityBinding = ItemHmyClarityBinding.bind(holder.itemView);
                    clarityBinding.title.setText(info.name);
                    clarityBinding.getRoot().setOnClickListener(v -> {
                        // Every click is refused unless a video view exists and the network status
                        // is CONNECTED.
                        if (HmyCloudManager.getInstance().getVideoView() == null
                                || HmyCloudManager.getInstance().getNetStatus() != CloudConstants.NetStatus.CONNECTED) {
                            SessionManager.toast(GameMenuSetting1Fragment.this.getActivity(), "已经断开连接，无法切换清晰度");
                            return;
                        }
                        // Clicking the already highlighted row only re-marks it and redraws,
                        // without switching resolution.
                        if (viewType == 1 || viewType == 3) {
                            selectedPosition = position;
                            notifyDataSetChanged();
                            return;
                        }
                        if (viewType == 2) {
                            // VIP-only row for a non-SVIP user: shows the quality dialog, whose
                            // open-VIP button starts the purchase flow and dismisses the dialog.
                            // The current selection is kept.
                            if (!isSvipUser()) {
                                new VideoQualityDialog().showInternal(getGameActivity(), true, dialog->{
                                    HmyDialogVideoQuailtyBinding videoQuailtyBinding = (HmyDialogVideoQuailtyBinding) dialog.binding;
                                    videoQuailtyBinding.openVip.setOnClickListener(v2 -> {
                                        getGameActivity().getListener().openVip(getGameActivity(), 1001);
                                        dialog.dismiss();
                                    });
                                });
                                return;
                            }

                            // Moves the highlight and redraws first, then posts the actual switch
                            // to the video view, then toasts with the chosen name.
                            selectedPosition = position;
                            notifyDataSetChanged();
                            post(()->{
                                getGameActivity().getHmcpVideoView().onSwitchResolution(0, info, 0);
                            });
                            SessionManager.toast(getContext(), String.format("已切换%s画质", info.name));
                        } else if (viewType == 0) {
                            // Free rows switch the same way, without the SVIP check.
                            selectedPosition = position;
                            notifyDataSetChanged();
                            post(()->{
                                getGameActivity().getHmcpVideoView().onSwitchResolution(0, info, 0);
                            });
                            SessionManager.toast(getContext(), String.format("已切换%s画质", info.name));
                        }
                    });
                }
            });
        }
    }

    public void setImageSize(ImageView imageView, String imageUrl, int w) {
        if (imageUrl != null && imageView != null) {
            if (!imageUrl.equals("")) {
                if (imageUrl.matches("-?[0-9]*")) {
                    imageView.setImageResource(Integer.parseInt(imageUrl));
                } else {
                    if (imageUrl.toLowerCase().startsWith("/")) {
                        imageUrl = "file://" + imageUrl;
                    }
                    RequestOptions options = new RequestOptions().override(w, w);
                    Glide.with(getContext()).load(imageUrl).apply(options).into(imageView);
                }

                return;
            }
        }

        // Null or empty imageUrl falls through to here and clears the image.
        if (imageView != null) {
            imageView.setImageResource(0);
        }

    }

    public void updatePlayTime() {
        // Passes the font-tagged text from PlayTimeStr through TimeFormatter into the
        // remaining-time label.
        mBinding.remainingTime.setText(TimeFormatter.format(PlayTimeStr()));
    }

    /**
     * Splits play time, treated as seconds, into hours and minutes and drops the seconds. For
     * example, 3725 gives second 5, min 2 and h 1, so the result is 1小时2分钟 with each number in a
     * green font tag. From 100000 hours up only hours are shown, under one hour only minutes, and
     * without a play view the result is "0".
     */
    public String PlayTimeStr() {
        if (getGameActivity() == null || getGameActivity().playView == null) {
            return "0";
        }
        long playTime = getGameActivity().playView.getPlayTime();
        long second = playTime % 60;
        playTime = playTime - second;
        long min = playTime % 3600;
        min = min / 60;
        // min is below 60 and playTime is a whole number of minutes at this point, so subtracting
        // min never crosses an hour boundary, and the two divisions below still yield whole hours.
        playTime = playTime - min;
        long h = playTime / 60;
        h = h / 60;
        if (h >= 100000) {
            return String.format("<font color='#32B768'>%s</font>小时", h);
        } else if (h > 0) {
            return String.format("<font color='#32B768'>%s</font>小时<font color='#32B768'>%s</font>分钟", h, min);
        } else {
            return String.format("<font color='#32B768'>%s</font>分钟", min);
        }
    }

    @Override
    public void updateSvipUi() {
        if (mBinding == null) return;
        if (getGameMenuTool() == null || getGameMenuTool().getUserInfo() == null) return;

        // The remaining time is recomputed only when a system date is present; with 0 the
        // countdown keeps its previous value.
        if (getGameMenuTool().getUserInfo().getSystemDate() != 0) {
            this.svipRemainTime =  getGameMenuTool().getUserInfo().getUserSvipMaturityDate() - getGameMenuTool().getUserInfo().getSystemDate();
        }
        if (isSvipUser()) {
            mBinding.cardNoVip.setVisibility(View.GONE);
            mBinding.cardVip.setVisibility(View.VISIBLE);
            // Passes the maturity date as a string to AppConfig.getString and appends 到期 for the
            // expiry label.
            mBinding.vipData.setText(AppConfig.getInstance().getString(getGameMenuTool().getUserInfo().getUserSvipMaturityDate() + "") + "到期");
        } else {
            mBinding.cardVip.setVisibility(View.GONE);
            mBinding.cardNoVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the video view to show the keyboard, then closes the menu.
     */
    private void onKeyboardClick(View v) {
        getGameActivity().getHmcpVideoView().switchKeyboard(true);
        finish();
    }

    /**
     * Loads the game icon as a bitmap. IconLoadTarget goes on to addShortCutCompact only when the
     * load succeeds, so a failed load adds no shortcut and shows no message.
     */
    private void loadGameIcon(View view) {
        Glide.with(this)
                .asBitmap()
                .load(getGameActivity().getGameInfo().getIcon())
                .into(new IconLoadTarget(this));
    }

    /**
     * 添加快捷入口
     *
     * @param gameInfo 需要添加快捷入口的游戏信息
     * @param drawable 快捷入口的图标
     */
    public void addShortCutCompact(GameInfo gameInfo, Bitmap drawable) {
        // Pinned shortcuts need API 26 and launcher support; without either, only a toast is
        // shown.
        if (Build.VERSION.SDK_INT < 26 || !ShortcutManagerCompat.isRequestPinShortcutSupported(getContext())) {
            SessionManager.toast(getContext(),"该设备不支持快捷方式");
            return;
        }

        // 页面跳转路径
        Uri uri = Uri.parse(String.format("gamebox://launch?inl=&true&gameName=%s&ei=%s&ci=%s&ac=103&da=%s", gameInfo.getName(), gameInfo.getId(), gameInfo.getClass_id(), gameInfo.getDetailid()));
        // The intent is limited to this app's package and carries the deep-link URI.
        // getShortcutUrl uses that same URI to spot an existing shortcut.
        Intent intent = new Intent();
        intent.setPackage(getActivity().getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);

        // The game id becomes the shortcut id and the game name its label.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(getContext(), gameInfo.getId())
                .setIcon(IconCompat.createWithBitmap(drawable))
                .setShortLabel(gameInfo.getName())
                .setIntent(intent)
                .build();

        // 判断之前是否有建快捷方式
        if (getShortcutUrl(uri)) {
            SessionManager.toast(getContext(),"该游戏的快捷方式已存在。");
            return;
        }

        // 添加快捷方式到桌面，需要权限。
        if (!ShortcutManagerCompat.requestPinShortcut(getContext(), shortcut, null)) {
            // 创建失败，弹出权限引导弹窗
            getGameActivity().playView.noPermissionDialog();
        } else {
            // 添加桌面创建回调弹窗
            getGameActivity().addHomeVerification(uri.toString());
        }
    }

    /**
     * 判断该入口是否已经存在。
     *
     * @param uri 当前游戏的地址
     * @return 返回快捷方式是否已存在
     */
    public boolean getShortcutUrl(Uri uri) {
        // Scans pinned shortcuts for one from this package whose intent data equals uri exactly.
        // Any exception, such as a shortcut without intent data, ends the scan and returns false.
        try {
            // 已固定到桌面的快捷方式
            List<ShortcutInfoCompat> infos = ShortcutManagerCompat.getShortcuts(getActivity(), ShortcutManagerCompat.FLAG_MATCH_PINNED);
            if (infos == null) return false;
            for (ShortcutInfoCompat info : infos) {
                if (!info.getPackage().equals(getActivity().getPackageName())) continue;
                if (!uri.toString().equals(info.getIntent().getData().toString())) continue;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
