/*
 * Takes a listed trade from the intent, fills the form with it, and resubmits the edited values.
 * Screenshots appear in a three-column grid backed by selectedImages. On submit, the area, price
 * and title are validated first. uploadImages then walks selectedImages one image at a time,
 * collecting the final URLs in uploadedUrls, and calls submit after the last image. A successful
 * edit posts "refresh_buy_list" on RxBus, returns RESULT_OK and closes the screen.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑出售中的小号：游戏与小号不可改，其余信息重新提交
 */
public class XiaoHaoEditTradeActivity extends BaseActivity {

    public static final String EXTRA_TRADE = "trade";
    /**
     * This cap is used by both the grid adapter and the image picker.
     */
    public static final int MAX_IMAGE_COUNT = 9;

    @BindView(R.id.tvChooseXiaoHao)
    TextView tvChooseXiaoHao;
    @BindView(R.id.rlChooseXiaoHao)
    View rlChooseXiaoHao;
    @BindView(R.id.tvChooseGame)
    TextView tvChooseGame;
    @BindView(R.id.rlChooseGame)
    View rlChooseGame;
    @BindView(R.id.tvPaySum)
    TextView tvPaySum;
    @BindView(R.id.etChooseGameArea)
    EditText etChooseGameArea;
    @BindView(R.id.etRoleName)
    EditText etRoleName;
    @BindView(R.id.rlChooseGameArea)
    View rlChooseGameArea;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.tvPriceTips)
    TextView tvPriceTips;
    @BindView(R.id.rlPrice)
    View rlPrice;
    @BindView(R.id.etGameTitle)
    EditText etGameTitle;
    @BindView(R.id.rlGameTitle)
    View rlGameTitle;
    @BindView(R.id.etGameDetail)
    EditText etGameDetail;
    @BindView(R.id.llGameDetail)
    View llGameDetail;
    @BindView(R.id.etGamePassWord)
    EditText etGamePassWord;
    @BindView(R.id.etDesignatedUser)
    EditText etDesignatedUser;
    @BindView(R.id.llGamePassWord)
    View llGamePassWord;
    @BindView(R.id.tvGameScreen)
    TextView tvGameScreen;
    @BindView(R.id.tvGameScreenTips)
    TextView tvGameScreenTips;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.rlChooseRolePlatform)
    RelativeLayout rlChooseRolePlatform;
    @BindView(R.id.tvChooseRolePlatform)
    TextView tvChooseRolePlatform;

    /**
     * The trade is read from the intent. A null trade leaves the form empty and makes the submit
     * button do nothing.
     */
    public BeanXiaoHaoTrade trade;
    /**
     * This holds the current screenshots in grid order. Both the grid and uploadImages read this
     * list, and each change to it here is followed by notifyDataSetChanged.
     */
    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
    public RebatePhotoAdapter imageAdapter;
    /**
     * These are the final image URLs sent by submit; the list is rebuilt on each submit tap.
     */
    public List<String> uploadedUrls = new ArrayList<>();

    public static void start(Context context, BeanXiaoHaoTrade trade) {
        Intent intent = new Intent(context, XiaoHaoEditTradeActivity.class);
        intent.putExtra(EXTRA_TRADE, trade);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_edit_trade;
    }

    @Override
    public void readIntentExtras() {
        trade = (BeanXiaoHaoTrade) getIntent().getSerializableExtra(EXTRA_TRADE);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.edit));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageAdapter = new RebatePhotoAdapter(this, selectedImages);
        imageAdapter.setMaxSize(MAX_IMAGE_COUNT);
        imageAdapter.setIsUserChooseToDeleteImage(new RebatePhotoAdapter.OnPhotoActionListener() {
            @Override
            public boolean onImageAction(View view, int position, boolean longClick) {
                // The add tile opens the picker. Any other tile is removed immediately, with no
                // confirmation.
                if (imageAdapter.getItemViewType(position) == RebatePhotoAdapter.TYPE_ADD) {
                    pickImages();
                } else {
                    selectedImages.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(imageAdapter);
        // The video list and the role-platform row are hidden while editing.
        rvVideo.setVisibility(View.GONE);
        rlChooseRolePlatform.setVisibility(View.GONE);
        showTrade();
    }

    public final void showTrade() {
        if (trade == null) {
            return;
        }
        // The game and account are shown only as labels; submit sends the trade's own xhId, not
        // anything typed.
        tvChooseXiaoHao.setText(String.valueOf(trade.getXhId()));
        if (trade.getGame() != null) {
            tvChooseGame.setText(trade.getGame().getTitle());
        }
        tvPaySum.setText(String.format("%s%s", trade.getPaySum(), getString(R.string.yuan)));
        // Only the area, price, title and images are filled in. Role name, description, password
        // and designated user start empty and are sent as typed.
        etChooseGameArea.setText(trade.getGameArea());
        etPrice.setText(String.valueOf(trade.getPrice()));
        etGameTitle.setText(trade.getTitle());
        // Server images are wrapped with the URL as their path. uploadImages then recognizes them
        // by the http prefix and reuses them without uploading.
        List<String> images = trade.getImages();
        if (images != null) {
            for (String url : images) {
                selectedImages.add(new GalleryMagic.BeanImage(url, url));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded so that the callback in pickImages fires.
        GalleryMagic.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick(R.id.btnBuy)
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.btnBuy) {
            if (trade == null) {
                return;
            }
            // The checks run in the order area, price, title, and the first empty field stops the
            // submit with a toast.
            if (isEmpty(getInputText(etChooseGameArea))) {
                ToastUtils.show(this, getString(R.string.please_enter_regional_service));
                return;
            }
            if (isEmpty(getInputText(etPrice))) {
                ToastUtils.show(this, getString(R.string.please_enter_the_selling_price));
                return;
            }
            if (isEmpty(getInputText(etGameTitle))) {
                ToastUtils.show(this, getString(R.string.toast_title_empty));
                return;
            }
            // The URL list is cleared so that a retry after a failed upload does not carry URLs
            // from the previous attempt.
            uploadedUrls.clear();
            // The loading dialog stays up across all uploads. It is dismissed by submit's
            // callbacks or by an upload failure.
            LoadingDialogUtil.show(this);
            uploadImages(0);
        }
    }

    public final void pickImages() {
        GalleryMagic.pickImages(this, new GalleryMagic.MultiFileCallback() {
            @Override
            public void success(List<GalleryMagic.BeanImage> list) {
                // The picker's result replaces the whole selection instead of adding to it, and a
                // null result empties the selection.
                selectedImages.clear();
                if (list != null) {
                    selectedImages.addAll(list);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }, MAX_IMAGE_COUNT, selectedImages);
    }

    /**
     * 已是网络地址的截图直接沿用，本地图片依次上传，全部完成后提交
     */
    public final void uploadImages(final int index) {
        // The recursion ends once past the last image, so an empty selection submits at once with
        // no images.
        if (index >= selectedImages.size()) {
            submit();
            return;
        }
        String path = RebatePhotoAdapter.getPath(selectedImages.get(index));
        // Example: for a selection of [http URL a, local b, http URL c], a is added, b is uploaded
        // and its returned URL added, then c is added. The submit sends [a, b's URL, c], so the
        // order is kept.
        if (path != null && path.startsWith("http")) {
            uploadedUrls.add(path);
            uploadImages(index + 1);
            return;
        }
        ImageUploadApi.getInstance().uploadImage("xiaohao", new File(path), mActivity, new ApiCallback<JBeanImageUpload>() {
            @Override
            public void onOk(JBeanImageUpload jBean) {
                // An upload that returns no data is left out of the URL list, and the chain
                // continues with the next image.
                if (jBean.getData() != null) {
                    uploadedUrls.add(jBean.getData().getObject());
                }
                uploadImages(index + 1);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public final void submit() {
        ApiManager.getInstance().post(ApiEndpoints2.editTrade, mActivity, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase jBean) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, jBean.getMsg());
                RxBus.getDefault().post("refresh_buy_list");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        }, "tradeId", trade.getId(), "xhId", trade.getXhId(), "gameArea", getInputText(etChooseGameArea),
                "roleName", getInputText(etRoleName), "price", getInputText(etPrice),
                "title", getInputText(etGameTitle), "desc", getInputText(etGameDetail),
                "secret", getInputText(etGamePassWord), "specifyUsername", getInputText(etDesignatedUser),
                "images", uploadedUrls);
    }
}
