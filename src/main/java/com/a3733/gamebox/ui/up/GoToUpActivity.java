/*
 * Collects an APK chosen in a picker screen, a blurb of 5 to 1000 characters, at least one
 * category, a tag and up to five images, then publishes them as one resource. Picking the APK
 * starts its upload and an icon upload at once, so appUrl and iconUrl fill in while the user is
 * still typing. On submit, checkSubmitInput validates the form, and submitUpload either waits on
 * pendingSubmit for appUrl or goes on. uploadImages then sends images one at a time, calling
 * itself until currentIndex reaches the last image, and finally calls publishResource. Fields
 * shared across these asynchronous callbacks carry each step's results to the next.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DialogUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import app.api.ImageUploadApi;

import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseString;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.up.dialog.UpChooseCateDialog;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoToUpActivity extends BaseActivity {

    /**
     * Assigned to the newly created screen in onCreate.
     */
    public static GoToUpActivity instance;
    /**
     * Created on the first category tap and reused afterwards, so later taps reopen the same
     * dialog and hand it the current cateItems.
     */
    public UpChooseCateDialog cateDialog;
    /**
     * Request code for the APK picker; onActivityResult compares it to tell that result apart from
     * the gallery results handed to GalleryMagic.
     */
    public final int requestCode=9001;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMyResource)
    TextView tvMyResource;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTextLength)
    TextView tvTextLength;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.rlUploading)
    RelativeLayout rlUploading;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvCate)
    TextView tvCate;

    @BindView(R.id.etTag)
    EditText etTag;

    public PhotoAdapter photoAdapter;
    public GridLayoutManager layoutManager;

    /**
     * These three come from the picker's result extras; an empty apkPath blocks submission and is
     * reset to empty after a failed APK upload.
     */
    public String apkPath;
    public String gameName;
    public String iconPath;
    /**
     * Empty while the APK upload is running; submitUpload treats empty as not ready yet.
     */
    public String appUrl; // (上传成功后的)资源链接
    /**
     * content and tag are filled only by checkSubmitInput, so publishResource sends whatever the
     * last passing check read from the fields.
     */
    public String content; // up主说

    public String tag; // 标签

    /**
     * Set when the user submits before appUrl has arrived. The APK upload callback checks it and
     * calls submitUpload again once the URL is known; a failed upload clears it and tells the user.
     */
    public boolean pendingSubmit;//是否等待apk上传完成后提交

    /**
     * Caps both the adapter's grid and the gallery picker's selection.
     */
    public int maxImageCount = 5;//最多上传图片数量

    /**
     * Index into selectedImages of the image uploadImages handles next; it is compared with size()
     * - 1 to decide when to publish.
     */
    public int currentIndex = 0; // 当前上传图片的索引

    public ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();//用户选择的图片列表

    /**
     * Remote image URLs in upload order, sent as the image list by publishResource.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>(); // 保存所有已经上传的图片的URL

    /**
     * Keyed by local file path; a hit lets uploadImages reuse the remote URL instead of sending
     * the file again.
     */
    public Map<String, String> uploadedUrlMap = new HashMap<>();//作用是防止重复上传同一张图

    /**
     * Reset to empty on each APK pick and filled by the icon upload's callback; publishResource
     * sends whatever it holds at that moment.
     */
    public String iconUrl = ""; //游戏的icon

    /**
     * Replaced as a whole by the category dialog's result; it must be non-empty to submit, and its
     * ids are joined for publishing.
     */
    public List<JBeanUpCate.BeanUpCateItem> cateItems = new ArrayList<>();//用户所选择的游戏分类

    @OnClick({R.id.ivBack, R.id.tvMyResource, R.id.rlUpload, R.id.btnSubmit, R.id.btnSubmitBack, R.id.tvCate})
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are dropped; both submit paths run
        // checkSubmitInput first, so nothing is sent while a check fails.
        if (!ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.tvMyResource:
                    MyResActivity.start(mActivity,false);
                    break;
                case R.id.rlUpload:
                    //选择apk文件
                    UpChooseAppActivity.startForResult(this,requestCode);
                    break;
                case R.id.btnSubmit:
                    if (!checkSubmitInput(mActivity)) {
                        break;
                    }

                    // Both buttons call submitUpload and then finish; only the positive one also
                    // opens MyResActivity.
                    CommonDialog commonDialog = new CommonDialog(mActivity, true);
                    commonDialog.setMsg("资源扫描排队上传中\n上传完毕后您将收到站内信提示消息");
                    commonDialog.setTitle(getString(R.string.tips));
                    commonDialog.setPositiveBtn("切至后台上传", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitUpload();
                            MyResActivity.start(mActivity, true);
                            finish();

                        }
                    });
                    commonDialog.setCancelBtn("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitUpload();
                            finish();
                        }
                    });
                    commonDialog.show();

                    break;
                // Same sequence as the dialog's positive button, without showing the dialog.
                case R.id.btnSubmitBack:
                    if (!checkSubmitInput(mActivity)) {
                        break;
                    }
                    submitUpload();
                    MyResActivity.start(mActivity, true);
                    finish();
                    break;

                case R.id.tvCate:
                    if(cateDialog==null){
                        cateDialog = new UpChooseCateDialog(mActivity, new UpChooseCateDialog.OnCateSelectedListener() {
                            @Override
                            public void onSelected(List<JBeanUpCate.BeanUpCateItem> cateItemsList) {
                                // A null result leaves the current selection and label unchanged.
                                if(cateItemsList==null){
                                    return;
                                }
                                cateItems.clear();
                                cateItems.addAll(cateItemsList);

                                //设置显示样式
                                if(cateItems!=null && !cateItems.isEmpty()){
                                    // Joins titles with commas and then drops the trailing one,
                                    // e.g. titles A and B build "A,B," and show "A,B"; the branch
                                    // guarantees at least one title, so the substring has a comma
                                    // to remove.
                                    String showStr="";
                                    for(JBeanUpCate.BeanUpCateItem cateItem:cateItems){
                                        showStr=showStr+cateItem.getTitle()+",";
                                    }
                                    showStr = showStr.substring(0, showStr.length() - 1);
                                    tvCate.setText(showStr);
                                    tvCate.setTextColor(Color.parseColor("#333333"));
                                }else{
                                    tvCate.setText("最多可选择2种分类");
                                    tvCate.setTextColor(Color.parseColor("#C1C1C1"));
                                }
                            }
                        });
                    }
                    cateDialog.show(cateItems);
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_go_to_up;
    }

    @Override
    public void initUsername() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.configure(mActivity, true);
        instance = this;

        initRecyclerView();
        setupAdapterListener();

        // 输入字数实时监听并显示到UI
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length of the text from getViewText on every edit, e.g. 12 characters
                // show "12/1000字"; 1000 is the same upper bound checkSubmitInput enforces.
                tvTextLength.setText(getViewText(etContent).length() + "/1000字");
            }
        });

        String ruleUrl = ApiEndpoints2.H5PageUrls.agreementApkUrl();
        // Html.fromHtml turns the anchor into a link span, and URLSpanUtil.process gets a listener
        // that opens the tapped URL in WebViewActivity.
        String str = String.format("查看<a href=%s>《UP资源功能使用协议》</a>", ruleUrl);
        tvRule.setText(Html.fromHtml(str));
        URLSpanUtil.process(tvRule, -11110145, false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // Three-column grid; the adapter gets selectedImages and the same cap, so the picker and
        // the grid agree on the maximum.
        layoutManager = new GridLayoutManager(mActivity, 3);
        rvImages.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter(mActivity, selectedImages);
        photoAdapter.setMaxSize(maxImageCount);
        rvImages.setAdapter(photoAdapter);
    }

    /**
     * 设置图片选择逻辑
     */
    public final void setupAdapterListener() {
        // 设置选择图片的监听器
        photoAdapter.setIsUserChooseToDeleteImage(new PhotoAdapter.UserChooseListener() {
            @Override
            public boolean onChoose(View view, final int position, boolean shouldDelete) {
                // Other view types fall through and do nothing; the listener returns false in
                // every case.
                int itemViewType = photoAdapter.getItemViewType(position);
                if (itemViewType == 1) {//添加更多
                    openGallery();
                } else if (itemViewType == 2) {//已添加的图片
                    if (shouldDelete) {//删除已添加的图片
                        DialogUtils.confirm(mActivity, getString(R.string.delete_picture), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes from the shared selection list and then redraws the
                                // whole grid.
                                selectedImages.remove(position);
                                photoAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {//预览已添加的图片
                        previewImages(selectedImages, position);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 校验提交的输入
     */
    public final boolean checkSubmitInput(Activity activity) {
        // Checks run in order: login, APK chosen, blurb length, categories, tag. The first failure
        // shows its prompt and returns false, e.g. a 4-character blurb stops at the 5-1000
        // message. content and tag are stored as a side effect.
        if (!UserManager.getInstance().isLoggedIn()) {
            DialogUtils.confirmWithTitle(activity, null, getString(R.string.current_account_is_not_logged_in), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.start(activity);
                }
            });
            return false;
        }

        if (TextUtils.isEmpty(apkPath)) {
            ToastUtils.show(mActivity, "请先选择所要上传的资源");
            return false;
        }

        content = getViewText(etContent);
        if (TextUtils.isEmpty(content) || content.length() < 5 || content.length() > 1000) {
            ToastUtils.show(mActivity, "请输入“up主说”内容,字数在5-1000之间");
            return false;
        }

        if(cateItems==null || cateItems.isEmpty()){
            ToastUtils.show(mActivity, "请选择分类");
            return false;
        }

        tag = getViewText(etTag);
        if(TextUtils.isEmpty(tag)){
            ToastUtils.show(mActivity, "请输入标签");
            return false;
        }
        return true;
    }

    /**
     * 打开图片选择器
     */
    public final void openGallery() {
        // Hands the picker the current selection and the cap; on success the returned list
        // replaces the selection, a null list clears it, and errors leave it as is.
        GalleryMagic.pickImages(mActivity, new GalleryMagic.MultiFileCallback() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void success(List<GalleryMagic.BeanImage> fileList) {
                selectedImages.clear();
                if (fileList != null) {
                    selectedImages.addAll(fileList);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }, maxImageCount, selectedImages);

    }

    /**
     * 预览已选择的图片
     */
    public final void previewImages(ArrayList<GalleryMagic.BeanImage> selectImages, int selectPos) {

        // Builds one ImageItem per non-null image with full path, thumbnail and start bounds; null
        // entries are skipped.
        ArrayList<ImageItem> imageItems = new ArrayList<>();

        GalleryMagic.BeanImage source;
        int size = selectImages.size();

        for (int index = 0; index < size; index++) {
            source = selectImages.get(index);

            if (source != null) {
                String path = source.getPath();//原图地址
                String thumb = source.getThumb();//缩略图地址

                ImageItem imageItem = new ImageItem();
                imageItem.setImgUrl(path);
                imageItem.setThumbUrl(thumb);

                Rect rect = new Rect();
                // Takes each item's on-screen bounds for the viewer's transition. An item with no
                // laid-out view, such as one scrolled off screen, keeps empty bounds.
                View itemView = layoutManager.findViewByPosition(index);
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(rect);
                }
                imageItem.setBounds(rect);

                imageItems.add(imageItem);
            }
        }

        ImageViewerActivity.start(mActivity, imageItems, selectPos);
    }

    /**
     * With appUrl known, it clears pendingSubmit and either uploads images first or publishes
     * directly. Otherwise it only sets pendingSubmit, and the APK upload's success callback calls
     * this again.
     */
    public final void submitUpload() {
        if (!TextUtils.isEmpty(appUrl)) {
            //如果appUrl 不为空，则上传图片
            pendingSubmit = false;
            if (selectedImages.size() > 0) {//如果存在图片，则上传之后再发帖
                uploadImages();
            } else {//如果不存在图片，直接发帖
                publishResource();
            }
        } else {//appUrl 为空，等apk上传完成后再提交
            pendingSubmit = true;
        }
    }

    /**
     * 启动图片上传过程
     */
    public final void uploadImages() {
        // Handles the image at currentIndex per call. A cached URL continues at once, while a
        // fresh upload continues from its callback. E.g. with three images, indexes 0 and 1
        // advance, and index 2 equals size() - 1, which triggers publishResource. Only called when
        // selectedImages is non-empty.
        String localPath = selectedImages.get(currentIndex).getPath();
        String cachedUrl = uploadedUrlMap.get(localPath);//判断是否已经上传过,防止出现重复上传

        if (!isEmpty(cachedUrl)) {
            // 如果已缓存，直接使用URL继续上传下一张
            uploadedUrls.add(cachedUrl);
            if (currentIndex >= selectedImages.size() - 1) {
                // 如果这是最后一张图片，结束循环
                publishResource(); // 全部图片上传完毕，发布帖子
            } else {
                currentIndex++; // 上传下一张图片
                uploadImages();
            }
        } else {
            // 否则，上传图片
            ImageUploadApi.getInstance().uploadImage("etc", new File(localPath), mActivity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jBean) {
                    // Cached under the local path so a later pass over the same image skips the
                    // upload.
                    String url = jBean.getData().getObject();
                    uploadedUrlMap.put(localPath, url);
                    uploadedUrls.add(url);

                    if (currentIndex >= selectedImages.size() - 1) {
                        // 如果这是最后一张图片，结束循环
                        publishResource(); // 全部图片上传完毕，发布帖子
                    } else {
                        currentIndex++; // 上传下一张图片
                        uploadImages();
                    }
                }

                @Override
                public void onNg(int errCode, String errMsg) {
                    // On failure the chain stops here, so no further images are sent and nothing
                    // is published.
                    LoadingDialogUtil.dismiss(); // 出错时关闭loading
                }
            }, false);
        }
    }

    /**
     * 发布资源
     */
    public final void publishResource() {

        // Ids are joined the same way as titles, e.g. ids 3 and 7 give "3,7"; an empty list leaves
        // cateids empty.
        String cateids = "";
        //获取分类ids
        if(cateItems!=null && !cateItems.isEmpty()){
            for(JBeanUpCate.BeanUpCateItem cateItem:cateItems){
                cateids=cateids+cateItem.getId()+",";
            }
            cateids = cateids.substring(0, cateids.length() - 1);
        }

        // iconUrl holds whatever the icon upload has delivered so far, or empty if it has not
        // returned.
        ApiManager.getInstance().publishUpResource(mActivity, appUrl, gameName, content, iconUrl, uploadedUrls, cateids, tag, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int errCode, String errMsg) {
                // Both outcomes close the loading dialog.
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onOk(JBeanBase jBean) {
                LoadingDialogUtil.dismiss();

                jBean.getMsg();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to GalleryMagic first for the image picker; only this screen's APK
        // request with RESULT_OK goes on.
        GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            apkPath = data.getStringExtra("selected_app_path");
            gameName = data.getStringExtra("selected_app_name");
            iconPath = data.getStringExtra("selected_app_icon_path");
            // Each successful pick replaces the earlier APK and starts new uploads.
            uploadSelectedFiles();

        }

    }

    /**
     * 上传选择的文件
     */
    public final void uploadSelectedFiles() {
        // Shows the name, then starts the icon and APK uploads side by side; neither waits for the
        // other.
        if (!TextUtils.isEmpty(gameName)) {
            tvGameName.setText(gameName);
        }

        if (!TextUtils.isEmpty(iconPath) &&
                new File(iconPath).exists()) {
            // Cleared so an icon from an earlier pick is not published with this APK.
            iconUrl = "";
            Glide.with(this).load(new File(iconPath)).into(ivGameIcon);


            ImageUploadApi.getInstance().uploadImage("icon", new File(iconPath), mActivity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jBean) {
                    JBeanImageUpload.DataBean data = jBean.getData();
                    iconUrl = data.getObject();
                }

                @Override
                public boolean isShowErrToast() {
                    return false;
                }

                @Override
                public void onNg(int errCode, String errMsg) {

                }
            },false);
        }

        if (!TextUtils.isEmpty(apkPath)) {
            // Clearing appUrl makes submitUpload wait for this upload. The upload tile is swapped
            // for the progress view, and any earlier pending submit is dropped.
            appUrl = "";
            rlUploading.setVisibility(View.VISIBLE);
            rlUpload.setVisibility(View.GONE);

            pendingSubmit = false;

            // Base URL plus a fixed path for the APK upload.
            String url = ApiEndpoints.getInstance().getBaseUrl() + "h5/apk/upAPk";
            ImageUploadApi.getInstance().uploadFile(new File(apkPath), url, mActivity, new ApiCallback<JBeanBaseString>() {
                @Override
                public void onOk(JBeanBaseString jBean) {
                    appUrl = jBean.getData(); // 更新appUrl值

                    // Resumes a submit that was made before the URL arrived.
                    if(pendingSubmit){
                        submitUpload();
                    }
                }

                @Override
                public boolean isShowErrToast() {
                    return false;
                }

                @Override
                public void onNg(int errCode, String errMsg) {
                    // The user is told, even after a submit closed the screen; the submit is
                    // dropped, and the slot is offered again so the APK is picked anew.
                    ToastUtils.show(mActivity, "资源上传失败，请重新上传");
                    pendingSubmit = false;
                    apkPath = "";
                    rlUploading.setVisibility(View.GONE);
                    rlUpload.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
