/*
 * Lets the user pick two identity photos, uploads them one after the other, and shows the
 * verification state reported by the server. Tapping either photo frame records the slot to fill
 * in photoTarget and opens a dialog, and a picked path comes back through onPhotoPicked, which
 * stores and previews it. Commit checks both paths and the login, clears uploadedImages, then
 * uploadImage chains the witness upload into the emblem upload and passes both returned objects to
 * onImagesReady. Every onResume reloads the status, which decides the commit label and whether the
 * frames and button stay enabled.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;
import app.api.ImageUploadApi;

import manager.UserManager;

import butterknife.BindView;

import app.adpopup.BitmapUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.UserAuthenticationDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuthenticationActivity extends BaseActivity {

    /**
     * Values for photoTarget. onPhotoPicked ignores any other value, including the initial 0.
     */
    public static final int PHOTO_FACE = 1;
    public static final int PHOTO_COUNTRY = 2;

    @BindView(R.id.tvCommit)
    RadiusTextView tvCommit;

    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvCountry)
    TextView tvCountry;

    @BindView(R.id.ivPhotoFace)
    ImageView ivPhotoFace;
    @BindView(R.id.ivPhotoFaceCamera)
    ImageView ivPhotoFaceCamera;

    @BindView(R.id.ivPhotoCountry)
    ImageView ivPhotoCountry;
    @BindView(R.id.ivPhotoCountryCamera)
    ImageView ivPhotoCountryCamera;
    @BindView(R.id.flPhotoCountry)
    FrameLayout flPhotoCountry;
    @BindView(R.id.flPhotoFace)
    FrameLayout flPhotoFace;

    /**
     * Local file paths of the picked photos. submitAuthentication requires both to be non-empty
     * before any upload starts.
     */
    public String witnessPhotoPath;
    public String emblemPhotoPath;

    /**
     * Slot that the next picked photo fills. Each frame tap sets it before the dialog opens.
     */
    public int photoTarget;
    /**
     * Objects returned by the server, in upload order: index 0 comes from the witness photo and
     * index 1 from the emblem photo. Its size drives the chain in uploadImage.
     */
    public List<String> uploadedImages = new ArrayList<>();
    /**
     * Set to true the first time status 3 arrives, so later resumes with the same status show the
     * submit label instead of the recertification label.
     */
    public boolean resubmitting;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authertication;
    }

    @Override
    public void initUsername() {

    }

    /**
     * throttleFirst keeps only the first click in each 1000 ms window, so a double tap opens one
     * dialog or starts one upload chain, not two.
     */
    public final void initListener() {
        RxView.clicks(flPhotoFace).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoTarget = PHOTO_FACE;
                        showUserAuthDialog();
                    }
                });

        RxView.clicks(flPhotoCountry).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        photoTarget = PHOTO_COUNTRY;
                        showUserAuthDialog();
                    }
                });

        RxView.clicks(tvCommit).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitAuthentication();
                    }
                });
    }

    public final void initView() {
        String witnessHint = getString(R.string.upload_photos_of_identity_witnesses);
        String emblemHint = getString(R.string.upload_photos_of_id_card_and_national_emblem);
        setStyledHints(tvPeople, tvCountry, witnessHint, emblemHint);
    }

    /**
     * Styles the characters from index 5 up to, but not including, index 8 of each hint as grey,
     * bold, 14 dp text. For example, a 20-character hint gets exactly three styled characters: 5,
     * 6 and 7. A hint shorter than 8 characters makes setSpan throw. Both strings share the same
     * colour span object, while the size and style spans are created fresh for each string.
     */
    public final void setStyledHints(TextView tvPeople, TextView tvCountry,
                                String witnessHint, String emblemHint) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        SpannableString hint1 = new SpannableString(witnessHint);
        hint1.setSpan(colorSpan, 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint1.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint1.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPeople.setText(hint1);

        SpannableString hint2 = new SpannableString(emblemHint);
        hint2.setSpan(colorSpan, 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2.setSpan(new AbsoluteSizeSpan(14, true), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2.setSpan(new StyleSpan(Typeface.BOLD), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCountry.setText(hint2);
    }

    public final void showUserAuthDialog() {
        new UserAuthenticationDialog(hostActivity).show();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.identity_authentication);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners are set up once here. Status loading is left to onResume so that it
        // runs again each time the screen returns.
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAuthStatus();
    }

    /**
     * Fetches the extended user data and maps its status to the controls. Statuses 1 and 2 disable
     * the button and both frames and show the review or certified label, while 3 and any other
     * value enable them. A null data object or an error response leaves the current controls as
     * they are.
     */
    public final void loadAuthStatus() {
        ApiManager.getInstance().getUserEx(true, hostActivity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx result) {
                BeanUserEx dataBean = result.getData();
                if (dataBean == null)
                    return;

                int authStatus = dataBean.getAuthStatus();
                switch (authStatus) {
                    // Trace: on the first resume with status 3, resubmitting is set and the
                    // recertification label is shown. On the next resume with status 3 the flag is
                    // already set, so the submit label appears instead. Nothing in this class
                    // resets the flag.
                    case 3:
                        if (resubmitting) {
                            tvCommit.setText(R.string.submit_certification);
                        } else {
                            resubmitting = true;
                            tvCommit.setText(R.string.recertification);
                        }
                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                    case 1:
                        tvCommit.setText(R.string.under_review);
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    case 2:
                        tvCommit.setText(R.string.certified);
                        tvCommit.setEnabled(false);
                        flPhotoFace.setEnabled(false);
                        flPhotoCountry.setEnabled(false);
                        break;
                    default:
                        tvCommit.setText(R.string.submit_certification);
                        tvCommit.setEnabled(true);
                        flPhotoFace.setEnabled(true);
                        flPhotoCountry.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onNg(int errCode, String message) {
            }
        });
    }

    /**
     * Both picker methods send a successful path to onPhotoPicked, so photoTarget must already be
     * set. Errors are shown as a toast.
     */
    public void openCamera() {
        GalleryMagic.takePhoto(hostActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(hostActivity, error);
            }

            @Override
            public void success(String path) {
                onPhotoPicked(path);
            }
        });
    }

    public void openGallerySingle() {
        GalleryMagic.pickSingleImage(hostActivity, new GalleryMagic.GalleryCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(hostActivity, error);
            }

            @Override
            public void success(String path) {
                onPhotoPicked(path);
            }
        });
    }

    /**
     * The path is stored before decoding, so a photo that fails to decode still counts for
     * submission, while its preview and camera icon stay unchanged. The decode is given the scale
     * argument 1080.
     */
    public final void onPhotoPicked(String filePath) {
        switch (photoTarget) {
            default:
                return;
            case PHOTO_FACE:
                witnessPhotoPath = filePath;
                Bitmap faceBm = BitmapUtil.decodeScaled(filePath, 1080);
                if (faceBm == null)
                    return;
                ivPhotoFace.setImageBitmap(faceBm);
                // Once a preview is shown, the camera icon over that frame is hidden.
                ivPhotoFaceCamera.setVisibility(View.GONE);
                break;
            case PHOTO_COUNTRY:
                emblemPhotoPath = filePath;
                Bitmap countryBm = BitmapUtil.decodeScaled(filePath, 1080);
                if (countryBm == null)
                    return;
                ivPhotoCountry.setImageBitmap(countryBm);
                ivPhotoCountryCamera.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uploads one file and, on success, appends the returned object to uploadedImages. Trace from
     * submitAuthentication: the list starts empty, the witness upload brings it to size 1, the
     * emblem file is then uploaded, and size 2 calls onImagesReady. A missing file returns before
     * the loading dialog is shown. A failed upload only dismisses the dialog, so the chain stops
     * and the partial list waits to be cleared by the next submit.
     */
    public final void uploadImage(File file) {
        if (file == null || !file.exists())
            return;

        LoadingDialogUtil.show(hostActivity);
        ImageUploadApi imageUploadApi = ImageUploadApi.getInstance();
        imageUploadApi.upload("etc", file, hostActivity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload result) {
                LoadingDialogUtil.dismiss();
                String obj = result.getData().getObject();
                uploadedImages.add(obj);
                if (uploadedImages.size() == 2) {
                    onImagesReady(uploadedImages);
                } else {
                    uploadImage(new File(emblemPhotoPath));
                }
            }

            @Override
            public void onNg(int errCode, String message) {
                LoadingDialogUtil.dismiss();
            }

        });
    }

    /**
     * Goes on only with exactly two entries. A null list, an empty list or any other size returns
     * at once.
     */
    public final void onImagesReady(List<String> result) {
        if (result == null || result.isEmpty())
            return;

        if (result.size() != 2)
            return;

        String witnessPicUrl = result.get(0);
        String emblemPicUrl = result.get(1);
        // 照片1是身份证号码证人留下照的照片，照片2是身份证国徽面的照片
    }

    /**
     * Checks run in this order: witness photo, emblem photo, login. A user missing both photos
     * therefore sees only the witness message. When the user is not logged in, the login screen
     * opens and this call returns without starting any upload.
     */
    public final void submitAuthentication() {
        if (isEmpty(witnessPhotoPath)) {
            ToastUtils.show(hostActivity, getString(R.string.please_upload_the_photo_of_id_witness));
            return;
        }

        if (isEmpty(emblemPhotoPath)) {
            ToastUtils.show(hostActivity, getString(R.string.please_upload_a_photo_of_the_national_emblem_of_your_id_card));
            return;
        }

        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(hostActivity);
            return;
        }

        if (isEmpty(witnessPhotoPath) || isEmpty(emblemPhotoPath))
            return;

        // Clearing first keeps objects from an earlier, possibly failed, attempt from counting
        // toward the two-entry check.
        uploadedImages.clear();
        uploadImage(new File(witnessPhotoPath));
    }

}
