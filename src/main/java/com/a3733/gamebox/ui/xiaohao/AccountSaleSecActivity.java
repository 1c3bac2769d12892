/*
 * Second step of the 卖小号 sale. The area, role, price and platform chosen earlier arrive as string
 * extras, and the seller adds a title, description, secondary password and up to nine screenshots.
 * A sale button opens the seller notice dialog. Confirming it starts uploadImages, which uploads
 * the screenshots one at a time and calls submit after the last. On success, submit broadcasts
 * refresh_buy_list and closes this screen plus the index and designated-user screens through their
 * static instance fields.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.ClickUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import app.api.ImageUploadApi;

import bus.RxBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.RebatePhotoAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.TradeSellToKnowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 卖小号 第二步：填写标题、描述、二级密码和截图后提交出售
 */
public class AccountSaleSecActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and readIntentExtras.
     */
    public static final String XIAOHAO_ID = "xiaohao_id";
    public static final String GAME_AREA = "game_area";
    public static final String ROLE_NAME = "role_name";
    public static final String PRICE = "price";
    public static final String PLAY_FROM = "play_from";
    /**
     * Caps both the adapter's grid and the picker's selection.
     */
    public static final int MAX_IMAGE_COUNT = 9;

    /**
     * Points at the live screen from onCreate until onDestroy, so other screens can reach it.
     */
    public static AccountSaleSecActivity instance;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;

    public String xiaohaoId;
    public String gameArea;
    public String roleName;
    public String price;
    public String playFrom;
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    public RebatePhotoAdapter imageAdapter;
    /**
     * Remote image URLs in upload order; these are sent as images on submit.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    public TradeSellToKnowDialog sellDialog;

    public static void start(Context context, String xiaohaoId, String gameArea, String roleName, String price, String playFrom) {
        Intent intent = new Intent(context, AccountSaleSecActivity.class);
        intent.putExtra(XIAOHAO_ID, xiaohaoId);
        intent.putExtra(GAME_AREA, gameArea);
        intent.putExtra(ROLE_NAME, roleName);
        intent.putExtra(PRICE, price);
        intent.putExtra(PLAY_FROM, playFrom);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_sec;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        xiaohaoId = intent.getStringExtra(XIAOHAO_ID);
        gameArea = intent.getStringExtra(GAME_AREA);
        roleName = intent.getStringExtra(ROLE_NAME);
        price = intent.getStringExtra(PRICE);
        playFrom = intent.getStringExtra(PLAY_FROM);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.account_transaction));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        imageAdapter = new RebatePhotoAdapter(this, selectedImages);
        imageAdapter.setMaxSize(MAX_IMAGE_COUNT);
        imageAdapter.setIsUserChooseToDeleteImage(new RebatePhotoAdapter.OnPhotoActionListener() {
            @Override
            public boolean onImageAction(View view, int position, boolean longClick) {
                if (imageAdapter.getItemViewType(position) == RebatePhotoAdapter.TYPE_ADD) {
                    pickImages();
                } else {
                    selectedImages.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        // Three-column grid with nested scrolling off, so it scrolls with the page around it.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(imageAdapter);
        // 视频无选择入口，隐藏
        rvVideo.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to GalleryMagic, the helper through which pickImages opens the
        // picker.
        GalleryMagic.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cleared only if it still points here, so a newer instance is not wiped by an older one
        // being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnSale, R.id.btnSaleAppointed, R.id.llVipTip})
    public void onClick(View v) {
        // A quick repeat tap is dropped, so one press cannot open two dialogs or screens.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btnSale:
                if (checkInput()) {
                    // An empty user name means an ordinary sale, not one aimed at a chosen player.
                    showSellerNotice(this, "");
                }
                break;
            case R.id.btnSaleAppointed:
                if (checkInput()) {
                    // Input is checked before the designated-user screen opens, since that flow
                    // also submits from this screen's fields.
                    ActivityNavigator.startActivity(this, AccountSaleDesignatedUserActivity.class);
                }
                break;
            case R.id.llVipTip:
                WebViewActivity.start(this, ApiEndpoints2.FloatBoxUrls.svipUrl());
                break;
        }
    }

    /**
     * The current selection goes to the picker, and its result replaces the whole list, so images
     * deselected there disappear here.
     */
    public final void pickImages() {
        GalleryMagic.pickImages(this, new GalleryMagic.MultiFileCallback() {
            @Override
            public void success(List<GalleryMagic.BeanImage> list) {
                selectedImages.clear();
                if (list != null) {
                    selectedImages.addAll(list);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }, MAX_IMAGE_COUNT, selectedImages);
    }

    /**
     * The title is the only required field; empty description, password or screenshot fields pass.
     */
    public final boolean checkInput() {
        if (isEmpty(getInputText(etGameTitle))) {
            ToastUtils.show(this, getString(R.string.toast_title_empty));
            etGameTitle.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 出售须知：勾选并填写验证码后提交；userName 为空时为普通出售，否则指定该玩家
     */
    public void showSellerNotice(Activity activity, final String userName) {
        // A new dialog is built on every call and kept so submit can dismiss it on success.
        sellDialog = new TradeSellToKnowDialog(activity);
        sellDialog.setUserCellToKnow(new TradeSellToKnowDialog.SellConfirmListener() {
            @Override
            public void onConfirm(boolean confirm, String code) {
                if (confirm) {
                    // Clearing first keeps URLs from an earlier failed attempt out of this one.
                    uploadedUrls.clear();
                    LoadingDialogUtil.show(mActivity);
                    uploadImages(0, userName, code);
                }
            }
        });
        sellDialog.show();
    }

    /**
     * 依次上传截图，全部完成后提交出售
     */
    public final void uploadImages(final int index, final String userName, final String code) {
        // Recursion ends once every screenshot is handled. Example with 3 screenshots, the second
        // already a URL: index 0 uploads, index 1 is kept as is, index 2 uploads, and index 3
        // calls submit.
        if (index >= selectedImages.size()) {
            submit(userName, code);
            return;
        }
        String path = RebatePhotoAdapter.getPath(selectedImages.get(index));
        // A path starting with http is already remote, so it is kept without uploading.
        if (path != null && path.startsWith("http")) {
            uploadedUrls.add(path);
            uploadImages(index + 1, userName, code);
            return;
        }
        ImageUploadApi.getInstance().uploadImage("xiaohao", new File(path), mActivity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload jBean) {
                // A reply without data adds no URL, but the chain still goes on to the next
                // screenshot.
                if (jBean.getData() != null) {
                    uploadedUrls.add(jBean.getData().getObject());
                }
                uploadImages(index + 1, userName, code);
            }

            @Override
            public void onNg(int errCode, String msg) {
                // A failed upload stops the chain: submit never runs, and the dialog stays open
                // for another try.
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void submit(String userName, String code) {
        ApiManager.getInstance().post(ApiEndpoints2.createTrade, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBean) {
                // Success hides the loading view, shows the server message and closes the notice
                // dialog.
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, jBean.getMsg());
                if (sellDialog != null) {
                    sellDialog.dismiss();
                }
                // Tells other screens listening on the bus to reload the trade list.
                RxBus.getDefault().post("refresh_buy_list");
                // Closes the other screens of this sale flow that are still open, then this one.
                if (AccountSaleDesignatedUserActivity.instance != null) {
                    AccountSaleDesignatedUserActivity.instance.finish();
                }
                if (AccountSaleIndexActivity.instance != null) {
                    AccountSaleIndexActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onNg(int errCode, String msg) {
                // A failed submit only hides the loading view; the dialog and inputs stay, so the
                // seller can confirm again.
                LoadingDialogUtil.dismiss();
            }
        }, "xhId", xiaohaoId, "gameArea", gameArea, "roleName", roleName, "price", price,
                "playFrom", playFrom, "title", getInputText(etGameTitle), "desc", getInputText(etGameDetail),
                "secret", getInputText(etGamePassWord), "images", uploadedUrls,
                "specifyUsername", userName, "code", code);
    }
}
