/*
 * A centered tip dialog for coupon-center outcomes. The constructor picks its title, message and
 * button label from one of five tip types, and onClick branches on the same type. Construction
 * binds the views with ButterKnife, sizes the window and, when a game is given, initializes the
 * download button with it. The confirm handler reads back labels set here ("下载游戏", "前往查看") to
 * choose its action, so the label text and the click logic must change together. In the
 * received-coupon case with the game not installed, the constructor itself clicks the download
 * button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.DensityUtil;
import util.ToastUtils;

import app.cloud.AppInstallChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ActionRouter2;
import app.adpopup.AppLauncher;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;

public class UpCouponCenterTipDialog extends Dialog{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn)
    TextView btn;
    @BindView(R.id.mDownloadButton)
    DownloadButton mDownloadButton;

    /**
     * Each tip-type constant selects both the text set in the constructor and the branch taken in
     * onClick. A value outside 1..5 leaves the layout's default text, and confirm then only
     * dismisses.
     */
    public static final int NO_ROLE = 1; //确定，自动下载游戏，进入游戏详情
    public static final int NO_SVIP = 2; //确定，自动进入充值VIP界面
    public static final int NO_INSTALL = 3; //确定，自动进入游戏详情界面
    public static final int RECEIVE_648_SUCCESS = 4; //判断是否安装：安装-自动打开游戏，未安装-进入游戏详情
    public static final int GENERAL_TIP = 5; //确定，关闭
    public int tipType;
    public Context context;
    public View.OnClickListener positiveBtnListener;
    public BeanGame game;
    public UpCouponCenterTipDialog(@NonNull Activity context, int tipType, BeanGame game, String info, boolean isAuth18) {
        super(context);
        this.context = context;
        this.tipType = tipType;
        this.game = game;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this.context, R.layout.dialog_coupon_center_tip, null);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        Resources resources = this.context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The width is the screen width minus 70dp, split evenly by the centered gravity. For
        // example, a 1080px screen at density 3 gives 1080 − 210 = 870px.
        p.width = dm.widthPixels - DensityUtil.dp2px(70.0F);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        // The download button is initialized only when a game is supplied; the later performClick
        // calls on it depend on this init.
        if(game != null){
            mDownloadButton.init(context, game);
        }
        // isAuth18 changes only the confirm button's background drawable, not its text or
        // behaviour.
        if(isAuth18){
            btn.setBackgroundResource(R.drawable.shape_gradient_6ddc8c_21b98a_co29);
        }else{
            btn.setBackgroundResource(R.drawable.shape_fe6600_co30);
        }
        switch (this.tipType){
            case NO_ROLE: {
                tvTitle.setText("提示");
                // Without a game the constructor returns here with only the title set, so the
                // content and button keep the layout defaults.
                if(this.game == null){
                    return;
                }
                tvContent.setText("抱歉，您当前尚未创建角色，请\n先下载游戏并创建角色~");
                // With no download address the label becomes "打开游戏" whatever the install state, so
                // a confirm tap skips the download toast and the detail page.
                if(TextUtils.isEmpty(this.game.getDownA())){ //是否有下载地址
                    this.btn.setText("打开游戏");
                    return;
                }
                // This label is compared against "下载游戏" in onClick to decide whether to also open
                // the game detail page.
                if(AppInstallChecker.instance.isInstalled(context, game.getPackageName())){
                    this.btn.setText("打开游戏");
                }else {
                    this.btn.setText("下载游戏");
                }
                break;
            }
            case NO_SVIP: {
                tvTitle.setText("提示");
                tvContent.setText(getContext().getResources().getString(R.string.no_svip_dialog_desc));
                this.btn.setText(getContext().getResources().getString(R.string.go_to_open));
                break;
            }
            case NO_INSTALL: {
                tvTitle.setText("提示");
                tvContent.setText("使用需登录游戏，领取前请先下载安装～");
                this.btn.setText("下载游戏");
                break;
            }
            case RECEIVE_648_SUCCESS: {
                tvTitle.setText("领取成功");
                if(this.game == null){
                    return;
                }
                if(AppInstallChecker.instance.isInstalled(context, game.getPackageName())){
                    tvContent.setText("已放到“我的-我的代金券”");
                    this.btn.setText("去使用");
                }else {
                    tvContent.setText("已放到“我的-我的代金券”\n需登录游戏使用，已为您预下载游戏~");
                    this.btn.setText("前往查看");
                    // The pre-download starts while the dialog is being built, before it is shown,
                    // as the message says. The "前往查看" label then makes confirm open the detail
                    // page instead of launching the game.
                    mDownloadButton.performClick();
                }
                break;
            }
            case GENERAL_TIP: {
                tvTitle.setText("提示");
                tvContent.setText(info);
                this.btn.setText("知道了");
                break;
            }
        }
    }

    public void setPositiveBtn(View.OnClickListener listener){
        this.positiveBtnListener = listener;
    }

    /**
     * A repeat tap caught by ClickUtils.isFastClick is dropped before any action. Confirm always
     * dismisses after its type-specific step, including GENERAL_TIP, which has no case of its own.
     */
    @OnClick({R.id.tv_btn, R.id.btnCancel})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_btn: {
                switch (tipType){
                    case NO_ROLE:
                    case NO_INSTALL: {
                        // NO_ROLE and NO_INSTALL first delegate to the download button. Only when
                        // the label reads "下载游戏" does the dialog also show a toast and open the
                        // detail page.
                        mDownloadButton.performClick();
                        if(btn.getText().toString().equals("下载游戏")){
                            ToastUtils.showToast(context, "已开始自动下载...");
                            GameDetailActivity.start(context, game);
                        }
                        break;
                    }
                    case NO_SVIP: {
                        // NO_SVIP only routes to the SVIP recharge screen, then dismisses below.
                        ActionRouter2.openSvipRecharge(context);
                        break;
                    }
                    case RECEIVE_648_SUCCESS: {
                        if(btn.getText().toString().equals("前往查看")){
                            ToastUtils.showToast(context, "已开始自动下载...");
                            GameDetailActivity.start(context, game);
                        }else if(game != null){
                            // Reached when the game was installed at construction time; with no
                            // game the label was never set, so the tap only closes the dialog.
                            AppLauncher.launchApp(context, game.getPackageName());
                        }
                        break;
                    }
                }
                dismiss();
                break;
            }
            case R.id.btnCancel: {
                dismiss();
                break;
            }
        }
    }
}
