/*
 * Shows a centered tip about a game, whose main button hands its click to an embedded
 * DownloadButton set up with that game. The constructor inflates and binds the layout, sizes the
 * window, and picks the message from tipType and the button label from the game's state. onClick
 * routes both buttons to dismissal, with tv_btn first triggering the download button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.DensityUtil;

import app.cloud.AppInstallChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;

public class ExchangePropTipDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn)
    TextView btn;
    @BindView(R.id.mDownloadButton)
    DownloadButton mDownloadButton;

    public ExchangePropTipDialog(@NonNull Activity activity, int tipType, BeanGame beanGame) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentView = View.inflate(activity, R.layout.dialog_exchange_prop_tip, null);
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is the screen width minus DensityUtil.dp2px(70). For example, on a 1080-px-wide
        // screen where that call returns 210, the dialog is 870 px wide.
        params.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // The DownloadButton is set up with the game here, before onClick can forward tv_btn taps
        // to it.
        mDownloadButton.init(activity, beanGame);
        // A tipType of 1 selects the first message, and every other value, 0 included, selects the
        // second.
        if (tipType == 1) {
            tvContent.setText("抱歉，您当前尚未创建角色，请\n先下载游戏并创建角色~");
        } else {
            tvContent.setText("使用需登录游戏，领取前请先下载安装～");
        }
        tvTitle.setText("提示");
        // The label reads "open" when the game has no download address or its package is already
        // installed, and "download" otherwise. Either way the tap goes through mDownloadButton.
        if (TextUtils.isEmpty(beanGame.getDownA())
                || AppInstallChecker.INSTANCE.isInstalled(activity, beanGame.getPackageName())) {
            btn.setText("打开游戏");
        } else {
            btn.setText("下载游戏");
        }
    }

    @OnClick({R.id.btnCancel, R.id.tv_btn})
    public void onClick(View view) {
        // Returns early when ClickUtils.isFastClick() reports a repeated tap, so the download
        // button is not triggered twice.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.tv_btn:
                // Reuses the DownloadButton's own click handling instead of repeating it here.
                mDownloadButton.performClick();
                // falls through: both buttons close the dialog
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
