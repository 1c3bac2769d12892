/*
 * Shows the signed-in user's profile and lets them edit parts of it through dialogs and other
 * screens. onCreate fills the avatar, username, nickname and phone rows from the user cached in
 * UserManager and sets up throttled click handlers. Each resume and each dismissed edit dialog
 * checks the login again and, while still signed in, chains two server calls: user info, then
 * extended details. These fill the certification, sex, birthday and QQ rows and keep the extended
 * data in userEx to pre-fill dialogs. A new avatar goes from camera or gallery to an image upload,
 * then an avatar update, then the cache, then the redrawn rows.
 */
package com.a3733.gamebox.ui.account;

import app.adpopup.ActionRouter2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiManager;
import app.api.ImageUploadApi;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.BaseDialog;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.SetAvatarDialog;
import com.a3733.gamebox.widget.dialog.SetBirthdayDialog;
import com.a3733.gamebox.widget.dialog.SetNicknameDialog;
import com.a3733.gamebox.widget.dialog.SetQQDialog;
import com.a3733.gamebox.widget.dialog.SetSexDialog;
import com.jakewharton.rxbinding2.view.RxView;

import manager.AppSettings;
import manager.UserManager;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.ClipboardUtils;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

/**
 * Registers itself as the dismiss listener of each dialog opened by showSettingDialog, so closing
 * an edit dialog starts a login check and a reload.
 */
public class MyProfileActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.itemAvatar)
    FrameLayout itemAvatar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.itemUsername)
    SettingItem itemUsername;
    @BindView(R.id.itemNickname)
    SettingItem itemNickname;
    @BindView(R.id.itemBindPhone)
    SettingItem itemBindPhone;
    @BindView(R.id.itemChangePassword)
    SettingItem itemChangePassword;
    @BindView(R.id.itemCertification)
    SettingItem itemCertification;
    @BindView(R.id.itemBirthday)
    SettingItem itemBirthday;
    @BindView(R.id.itemSex)
    SettingItem itemSex;
    @BindView(R.id.itemQQNum)
    SettingItem itemQQNum;

    /**
     * Copied from the cached user by updateProfileViews; the username row copies it to the
     * clipboard only when it is non-empty.
     */
    private String username;
    /**
     * Set together with the avatar image; while empty, tapping the avatar opens no viewer.
     */
    private String avatarUrl;
    /**
     * Null until loadUserDetail succeeds, and set back to null if the server returns no data;
     * showSettingDialog pre-fills the QQ, birthday and sex dialogs only when it is non-null.
     */
    private BeanUserEx userEx;
    /**
     * Kept so the light-theme block in onCreate can restyle the toolbar, which requires
     * setupToolbar to have run during super.onCreate.
     */
    private Toolbar toolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_my_profile;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.personal_data);
        this.toolbar = toolbar;
        super.setupToolbar(toolbar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to GalleryMagic before the base class, so camera and gallery picks
        // started through it can be handled.
        GalleryMagic.onActivityResult(context, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rows are drawn from the cached user before any network call; with no cached user the
        // screen finishes here.
        updateProfileViews();
        bindClickListeners();

        // light style: white bars with dark content
        if (AppSettings.getInstance().isLightTheme()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityNavigator.setLightStatusBar(context, true);
        }
    }

    private void bindClickListeners() {
        // throttleFirst lets the first click through and drops further clicks for the next 500 ms,
        // so a double tap cannot open two dialogs or screens; every row below uses the same guard.
        RxView.clicks(itemAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                BeanUser user = UserManager.getInstance().getUser();
                // While an avatar is under review, a toast is shown and no change dialog opens.
                if (user.getAvatarReview()) {
                    ToastUtils.show(context, getString(R.string.avatar_review_in_progress));
                } else {
                    // Index 3 maps to SetAvatarDialog in showSettingDialog.
                    showSettingDialog(3);
                }
            }
        });

        RxView.clicks(ivAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!isEmpty(avatarUrl)) {
                    ImageViewerActivity.start(context, ivAvatar, avatarUrl);
                }
            }
        });

        RxView.clicks(itemUsername).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(username)) {
                    ClipboardUtils.copy(context, username);
                    ToastUtils.show(context, getString(R.string.user_name_copied));
                }
            }
        });

        RxView.clicks(itemNickname).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Index 0 opens the nickname dialog.
                showSettingDialog(0);
            }
        });

        RxView.clicks(itemBindPhone).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Index 4 opens the phone binding dialog.
                showSettingDialog(4);
            }
        });

        RxView.clicks(itemSex).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both the sex row and the birthday row open the certification prompt rather than
                // an edit dialog.
                showDeAuthDialog();
            }
        });

        RxView.clicks(itemBirthday).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDeAuthDialog();
            }
        });

        RxView.clicks(itemQQNum).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Index 1 opens the QQ dialog, pre-filled only once userEx has loaded.
                showSettingDialog(1);
            }
        });

        RxView.clicks(itemChangePassword).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActionRouter2.openResetPassword(context, "");
            }
        });

        RxView.clicks(itemCertification).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(context, CertificationActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the certification or password screens refreshes
        // the rows.
        ensureLoggedIn();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any closed edit dialog re-checks the login and reloads, so saved changes show up without
        // a manual refresh.
        ensureLoggedIn();
    }

    private void ensureLoggedIn() {
        // When no longer signed in, the screen closes rather than showing a stale profile;
        // otherwise the two-step reload starts.
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
        } else {
            loadUserInfo();
        }
    }

    /**
     * Re-reads the cached user on every call. It runs on create, after an avatar save, and after
     * success or failure of either network load, so these rows always reflect the cache. Each row
     * is null-checked before it is written.
     */
    private void updateProfileViews() {
        BeanUser user = UserManager.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }

        avatarUrl = user.getAvatar();
        ImageLoader.loadAvatar(context, user.getAvatar(), ivAvatar);

        username = user.getUsername();
        if (itemUsername != null) {
            itemUsername.setRightText(username);
        }
        if (itemNickname != null) {
            itemNickname.setRightText(user.getNickname());
        }

        if (itemBindPhone != null) {
            String phone = user.getMobile();
            // With no phone bound, the row shows a tap-to-bind hint instead of a number.
            if (isEmpty(phone)) {
                phone = getString(R.string.click_this_binding);
            }
            itemBindPhone.setRightText(phone);
        }
    }

    private void showDeAuthDialog() {
        // The positive button opens CertificationActivity, and the cancel button only closes the
        // dialog.
        DialogUtils.showConfirmDialog(context, null,
                getString(R.string.now_go_to_real_name_authentication),
                getString(R.string.de_authentication),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.startActivity(context, CertificationActivity.class);
                    }
                },
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                false);
    }

    /**
     * Maps an index to a dialog: 0 nickname, 1 QQ, 2 birthday, 3 avatar, 4 phone, 5 sex. Any other
     * index returns before the null dialog is used.
     */
    private void showSettingDialog(int index) {
        BaseDialog dialog = null;
        switch (index) {
            case 0:
                dialog = new SetNicknameDialog(context);
                break;
            case 1:
                dialog = new SetQQDialog(context);
                if (userEx != null) {
                    ((SetQQDialog) dialog).changeQQNum(userEx.getQq());
                }
                break;
            case 2:
                dialog = new SetBirthdayDialog(context);
                if (userEx != null) {
                    ((SetBirthdayDialog) dialog).setDate(userEx.getBirthday());
                }
                break;
            case 3:
                dialog = new SetAvatarDialog(context);
                break;
            case 4:
                dialog = new BindPhoneDialog(context);
                break;
            case 5:
                dialog = new SetSexDialog(context);
                if (userEx != null) {
                    ((SetSexDialog) dialog).setSex(userEx.getSex());
                }
                break;
            default:
                return;
        }
        // This listener is what triggers ensureLoggedIn and the reload after an edit.
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public void openCamera() {
        // On success the captured image path goes to uploadAvatar; on failure the error text is
        // shown as a toast.
        GalleryMagic.openCamera(context, new GalleryMagic.GalleryCallback() {
            @Override
            public void fail(String err) {
                ToastUtils.show(context, err);
            }

            @Override
            public void success(String imagePath) {
                uploadAvatar(new File(imagePath));
            }
        });
    }

    public void openGallerySingle() {
        GalleryMagic.openGallerySingle(context, new GalleryMagic.GalleryCallback() {
            @Override
            public void fail(String err) {
                ToastUtils.show(context, err);
            }

            @Override
            public void success(String imagePath) {
                uploadAvatar(new File(imagePath));
            }
        });
    }

    private void uploadAvatar(File avatarFile) {
        // A null or missing file does nothing, and no loading dialog appears.
        if (avatarFile != null && avatarFile.exists()) {
            // The loading dialog stays up across both requests; it is dismissed on upload failure
            // or when updateUserAvatar gets its answer.
            LoadingDialogUtil.show(context);
            ImageUploadApi.getInstance().upload("avatar", avatarFile, context, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload data) {
                    JBeanImageUpload.DataBean data1 = data.getData();
                    // The upload response's object value is sent as the new avatar in the second
                    // request.
                    updateUserAvatar(data1.getObject());
                }

                @Override
                public void onNg(int err, String info) {
                    LoadingDialogUtil.dismiss();
                }
            });
        }
    }

    /**
     * Second step of an avatar change: the server returns the updated user, which is cached and
     * redrawn. A null user leaves the cache and the rows unchanged.
     */
    private void updateUserAvatar(String avatar) {
        ApiManager.getInstance().updateAvatar(avatar, context, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser data) {
                LoadingDialogUtil.dismiss();
                BeanUser user = data.getData();
                if (user == null) {
                    return;
                }

                UserManager.getInstance().saveUser(user);
                updateProfileViews();
            }

            @Override
            public void onNg(int err, String info) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    private void loadUserInfo() {
        // First link of the reload chain. On failure the rows are redrawn from the cache and the
        // detail request is skipped.
        ApiManager.getInstance().getUserInfo(true, context, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser data) {
                //保存userInfo
                UserManager.getInstance().saveUser(data.getData());
                // Details are fetched only after the new user info has been saved, so the redraw
                // in loadUserDetail sees it.
                loadUserDetail();
            }

            @Override
            public void onNg(int err, String info) {
                updateProfileViews();
            }
        });
    }

    private void loadUserDetail() {
        ApiManager.getInstance().getUserEx(context, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx data) {
                // Redrawn first, so the basic rows update even when the extended data turns out to
                // be null.
                updateProfileViews();
                userEx = data.getData();
                if (userEx == null) {
                    return;
                }

                // The colour is reset to gray on every load because status 3 turns it red; without
                // the reset, a later status would stay red.
                itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.gray100));
                // Status 1 shows under review, 2 certified and 3 rejected; 0 and any unknown value
                // fall to the click-to-certify hint.
                switch (userEx.getAuthStatus()) {
                    case 1: // 审核中
                        itemCertification.setRightText(getString(R.string.under_review));
                        break;
                    case 2: // 审核通过，已认证
                        itemCertification.setRightText(getString(R.string.certified));
                        break;
                    case 3: // 审核未通过
                        itemCertification.setRightText(getString(R.string.failed_to_pass_the_review));
                        itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.red_normal));
                        break;
                    default:
                        itemCertification.setRightText(getString(R.string.click_here_for_authentication));
                        break;
                }

                // 0 and any value outside 1 to 3 leave the sex row's current text.
                switch (userEx.getSex()) { //-	值为1时为女，值为2时为男,值为3时保密
                    case 0:
                        break;
                    case 1:
                        itemSex.setRightText(getString(R.string.female));
                        break;
                    case 2:
                        itemSex.setRightText(getString(R.string.male));
                        break;
                    case 3:
                        itemSex.setRightText(getString(R.string.secrecy));
                        break;
                }

                String birthday = userEx.getBirthday();
                // A null birthday leaves the row as it is. For example, "" fails to parse, becomes
                // 0 and shows the setting hint.
                if (birthday != null) {
                    // The birthday string is parsed as a number, and an empty or non-numeric value
                    // counts as 0; 0 means no birthday set and shows the "click to set" hint instead.
                    long time;
                    try {
                        time = Long.parseLong(birthday);
                    } catch (NumberFormatException e) {
                        time = 0;
                    }
                    itemBirthday.setRightText(time == 0 ? getString(R.string.click_this_setting) : TimeUtils.format(time, TimeUtils.DATE_FORMAT));
                }

                String qq = userEx.getQq();
                // An empty QQ keeps whatever the row already shows.
                if (!isEmpty(qq)) {
                    itemQQNum.setRightText(qq);
                }
            }

            @Override
            public void onNg(int err, String info) {
                updateProfileViews();
            }
        });
    }

}
