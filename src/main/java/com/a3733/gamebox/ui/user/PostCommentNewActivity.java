/*
 * Provides the screen for writing a comment or a reply, with text, a star rating, up to ten images
 * and optional quick-topic tags. The static start methods check login and put the extras into an
 * Intent. initData reads those extras into fields, and onCreate uses the fields to build the
 * toolbar, the image grid, the prefilled content, the tags and the listeners. Publishing runs
 * publishComment, then uploadImages when there are images, which walks selectedImages one at a
 * time through imageIndex, uploadedUrls and uploadedUrlCache. It then calls submitComment, or
 * submitCommentByClass when classId is "102", and a success returns RESULT_OK with the text and
 * images before the screen finishes.
 */
package com.a3733.gamebox.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DensityUtil;
import util.DialogUtils;
import util.KeyboardUtils;
import util.LoadingDialogUtil;
import util.LogUtils2;
import util.ToastUtils;
import util.ViewUtils;

import app.api.ApiCallback;
import app.api.ApiManager;
import app.api.ImageUploadApi;

import encode.EncodeUtils;
import collection.ListUtils;

import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;

import adpopup.KeyboardHeightObserver;

import metrics.DpUtils;

import input.SoftKeyboardUtils;

import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.RebatePhotoAdapter;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanClickCommentData;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.ex.JBeanImageUpload;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.magic.GalleryMagic.BeanImage;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发表评论
 */
@SuppressLint("CheckResult")
public class PostCommentNewActivity extends BaseActivity implements View.OnLayoutChangeListener {

    /**
     * Keys for the Intent extras that the start methods write and initData reads; the edited
     * comment and the type data use the literal keys "item" and "type".
     */
    public static final String CLASS_ID = "class_id";
    public static final String SOURCE_ID = "source_id";
    public static final String REPLY_NICKNAME = "reply_nickname";
    public static final String REPLY_OUTER_ID = "reply_outer_id";
    public static final String REPLY_COMMENT_ID = "reply_comment_id";
    public static final String PKG_NAME = "pkg_name";
    public static final String USER_RATING = "user_rating";
    public static final String SHOW_QUICK_LIST = "show_quick_list";

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvStarDes)
    View tvStarDes;
    @BindView(R.id.imageRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.typeHsvTag)
    LinearLayout typeHsvTag;
    @BindView(R.id.durationCb)
    CheckBox durationCb;
    @BindView(R.id.modelCb)
    CheckBox modelCb;

    /**
     * The adapter is built on the selectedImages list itself, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    public RebatePhotoAdapter imageAdapter;
    public int screenWidth;
    public int screenHeight;

    /**
     * Position in selectedImages of the image uploadImages is handling; publishComment sets it to
     * 0 before each upload run.
     */
    public int imageIndex = 0; // 当前上传的图片索引
    /**
     * When true, publishing skips image uploads and sends a null image list, and a failed
     * submitComment clears the typed text; each text change sets it back to false.
     */
    public boolean isDirty;
    public String classId;
    public String sourceId;
    public String replyNickname;
    public String replyOuterId;
    public String replyCommentId;
    public String pkgName;
    public int userRating;
    public BeanComment comment;
    public JBeanClickCommentData commentTypeData;

    public GridLayoutManager imageLayoutManager;
    /**
     * The same limit goes to the adapter and to the gallery picker, so the grid and the picker
     * agree on ten images.
     */
    public final int maxImageCount = 10;
    public final ArrayList<BeanImage> selectedImages = new ArrayList<>();
    /**
     * Remote URLs for the current publish, in the order of selectedImages; cleared before each
     * upload run and after a failed submitComment.
     */
    public final ArrayList<String> uploadedUrls = new ArrayList<>(); // 已经上传成功的图片链接集
    /**
     * Maps a local file path to its uploaded URL, so a second publish after a failed submit reuses
     * URLs instead of uploading again; deleting an image removes its entry.
     */
    public final Map<String, String> uploadedUrlCache = new HashMap<>();// 已经上传成功的图片链接缓存集

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The keyboard is hidden before the window goes away; any exception is swallowed so
     * super.finish still runs.
     */
    @Override
    public void finish() {
        try {
            KeyboardUtils.hideKeyboard(mActivity, editText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_post_comment;
    }

    /**
     * Missing extras leave the string fields null and userRating 0; the "item" and "type" extras
     * are cast straight to their bean types.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            classId = intent.getStringExtra(CLASS_ID);
            sourceId = intent.getStringExtra(SOURCE_ID);
            replyNickname = intent.getStringExtra(REPLY_NICKNAME);
            replyOuterId = intent.getStringExtra(REPLY_OUTER_ID);
            replyCommentId = intent.getStringExtra(REPLY_COMMENT_ID);
            pkgName = intent.getStringExtra(PKG_NAME);
            userRating = intent.getIntExtra(USER_RATING, 0);
            comment = (BeanComment) intent.getSerializableExtra("item");
            commentTypeData = (JBeanClickCommentData) intent.getSerializableExtra("type");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // An empty reply nickname means a new comment, and any other value means a reply; the same
        // test hides the rating in onCreate.
        setTitleText(getString(isEmpty(replyNickname) ? R.string.comment : R.string.reply));
        updateToolbar();
    }

    /**
     * Wires text changes to the toolbar's right button, and publish clicks to publishComment.
     */
    public final void initListener() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isDirty = false;
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                isDirty = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                isDirty = false;
                // The text is trimmed, so input made only of spaces, such as "   ", keeps the
                // publish button disabled.
                String str = editText.getText().toString().trim();
                mToolbar.setRightTitleEnable(!isEmpty(str));
            }
        });

        // Only the first tap in each 1000 ms window reaches onPublishClick; publishComment adds
        // its own 500 ms isFastClick check on top.
        RxView.clicks(tvPublish)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onPublishClick);
        getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    /**
     * Both fields are static, so every instance of this screen shares the last click time.
     */
    public static final int CLICK_INTERVAL_MS = 500;
    public static long lastClickTime;

    /**
     * Returns true when less than 500 ms have passed since the previous call, and it records the
     * time on every call, including fast ones. Calls at 0, 300 and 1000 ms return false, true and
     * false, because the third is measured from 300.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime < CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * Adapts the RxView click stream to publishComment and ignores the emitted object.
     */
    private void onPublishClick(Object object) throws Exception {
        publishComment();
    }

    /**
     * Empty text shows a toast and stops before the fast-click check, so it never consumes the
     * click window. Without a classId the general comment API is used; with one, only class 102 is
     * posted.
     */
    public final void publishComment() {
        String content = readText(editText);
        if (isEmpty(content)) {
            ToastUtils.show(mActivity, getString(R.string.please_enter_comments));
        } else {
            // The check comes before the loading dialog, so a rejected click leaves no dialog on
            // screen.
            if (isFastClick()) return;
            LoadingDialogUtil.show(mActivity);
            if (classId != null) {
                // A classId that is not numeric is treated like any class other than 102. Only
                // class 102 is submitted here; for other classes the loading dialog is closed again.
                int classType;
                try {
                    classType = Integer.parseInt(classId);
                } catch (NumberFormatException e) {
                    classType = 0;
                }
                switch (classType) {
                    case 101:
                    default:
                        LoadingDialogUtil.dismiss();
                        break;
                    case 102:
                        // With no images, or with isDirty set, the comment goes out directly with
                        // a null image list; otherwise the upload chain starts from the first
                        // image.
                        if (selectedImages.isEmpty() || isDirty) {
                            submitCommentByClass(content, null);
                        } else {
                            // Resetting the index and the URL list keeps a partial run from an
                            // earlier failed attempt out of this run; cached URLs are still
                            // reused.
                            imageIndex = 0;
                            uploadedUrls.clear();
                            uploadImages(content);
                        }
                        break;
                }
            } else {
                if (selectedImages.isEmpty() || isDirty) {
                    submitComment(content, null);
                } else {
                    imageIndex = 0;
                    uploadedUrls.clear();
                    uploadImages(content);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results go to GalleryMagic first, which delivers the images to the callback
        // passed in openGalleryPicker.
        GalleryMagic.onActivityResult(mActivity, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        initToolbar();
        initRebate();
        // Reply mode puts the nickname into the hint and hides the rating bar and its label;
        // submits then send a rating of 0.
        if (!isEmpty(replyNickname)) {
            editText.setHint(String.format(getString(R.string.reply_placeholder_2), replyNickname));
            ratingBar.setVisibility(View.GONE);
            tvStarDes.setVisibility(View.GONE);
        }

        // A touch switches the window to resize for the keyboard and requests the keyboard;
        // returning false lets the EditText still handle the touch, for example to place the
        // cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PostCommentNewActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                KeyboardUtils.showKeyboard(mActivity, editText); //set input box to get focus
                return false;
            }
        });

        // When an existing comment is being edited, its text and image URLs are loaded. Each image
        // becomes a BeanImage whose path is its remote URL, so uploadImages reuses it without
        // uploading when the path starts with "http".
        if (comment != null) {
            if (!TextUtils.isEmpty(comment.getContent2())) {
                editText.setText(comment.getContent2());
            }
            if (!ListUtils.isEmpty(comment.getImages())) {
                selectedImages.clear();
                for (ImageItem imageItem : comment.getImages()) {
                    BeanImage beanImage = new BeanImage(imageItem.getImgUrl(), imageItem.getImgUrl());
                    LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(imageItem.getImgUrl(), "");
                    localMedia.setPath(imageItem.getImgUrl());
                    beanImage.setLocalMedia(localMedia);
                    selectedImages.add(beanImage);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
        // userRating is 0 when the caller passed none, which leaves the bar empty.
        ratingBar.setRating(userRating);
        // The background is white with a band of colorPrimary 60 dp tall across the full screen
        // width at the top. Alpha and color filters are ignored, and it reports itself as
        // translucent.
        rootView.setBackgroundDrawable(new Drawable() {
            float height = DensityUtil.dp2px(60);
            float width = DensityUtil.getScreenSize(mActivity)[0];
            int color = mActivity.getResources().getColor(R.color.colorPrimary);
            Paint paint;

            {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(color);
            }

            @Override
            public void draw(@NonNull Canvas canvas) {
                canvas.drawColor(0xFFFFFFFF);
                canvas.drawRect(0, 0, width, height, paint);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
        setupTypeTags();
        initListener();
    }

    /**
     * Without type data the bottom tag bar is hidden and no keyboard observer is set up. Otherwise
     * the bar appears only while the keyboard is up and the edit box has focus, and it is lifted
     * by the keyboard height.
     */
    public final void setupTypeTags() {
        if (this.commentTypeData == null || ListUtils.isEmpty(this.commentTypeData.getData())) {
            llBottom.setVisibility(View.GONE);
            return;
        }
        new KeyboardHeightObserver(this.mActivity, new KeyboardHeightObserver.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                ViewUtils.setMarginBottom(llBottom, 0);
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (editText.isFocused()) {
                    llBottom.setVisibility(View.VISIBLE);
                    ViewUtils.setMarginBottom(llBottom, keyboardHeight);
                } else {
                    // If the keyboard opens while the edit box is not focused, the keyboard is
                    // closed again and the tag bar stays hidden.
                    SoftKeyboardUtils.hide(editText);
                    llBottom.setVisibility(View.GONE);
                }
            }
        });

        // Old tags are removed first, so calling this again does not duplicate them.
        this.typeHsvTag.removeAllViews();

        int paddingV = DensityUtil.dp2px(3);
        int paddingH = DensityUtil.dp2px(8);
        for (int i = 0; i < this.commentTypeData.getData().size(); i++) {
            String title = this.commentTypeData.getData().get(i).getTitle();
            RadiusTextView titleTv = new RadiusTextView(this.mActivity);
            titleTv.setTextColor(this.mActivity.getResources().getColor(R.color.color_191b1f));
            titleTv.setBackgroundResource(R.drawable.shape_white_co4);
            titleTv.setText(title);
            titleTv.setTextSize(12);
            titleTv.setPadding(paddingH, paddingV, paddingH, paddingV);
            this.typeHsvTag.addView(titleTv);
            // Every tag after the first gets a 6 dp left margin, and the last one also gets a 6 dp
            // right margin; with a single tag neither margin is set.
            if (i > 0) {
                ViewUtils.setMarginLeft(titleTv, DpUtils.toPx(6));
                if (i == this.commentTypeData.getData().size() - 1) {
                    ViewUtils.setMarginRight(titleTv, DpUtils.toPx(6));
                }
            } else {
                ViewUtils.setMarginLeft(titleTv, 0);
            }
            // A tap appends "title：" to the text, on a new line when text already exists, and
            // moves the cursor to the end. For example, "Good" and the tag "Graphics" give
            // "Good\nGraphics：".
            RxView.clicks(titleTv)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (TextUtils.isEmpty(PostCommentNewActivity.this.getInputText())) {
                                PostCommentNewActivity.this.editText.setText(PostCommentNewActivity.this.getInputText() + title + "：");
                            } else {
                                PostCommentNewActivity.this.editText.setText(PostCommentNewActivity.this.getInputText() + "\n" + title + "：");
                            }
                            PostCommentNewActivity.this.editText.setSelection(PostCommentNewActivity.this.getInputText().length());
                        }
                    });
        }
    }

    /**
     * Sets up the image grid as three columns; nested scrolling is off so the grid scrolls with
     * the page rather than on its own.
     */
    private void initRebate() {
        imageAdapter = new RebatePhotoAdapter(this, selectedImages);
        imageAdapter.setAddLayoutId(R.layout.post_comment_item_add);
        imageAdapter.setCloseResId(R.mipmap.ic_select_image_close_dark);
        imageAdapter.setMaxSize(maxImageCount);

        imageLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(imageLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imageAdapter);
        setupImageAdapter();
    }

    /**
     * A tap on the add cell opens the picker. A long press on an image asks for confirmation
     * before deleting it, and a short tap opens the viewer; the listener always returns false.
     */
    public final void setupImageAdapter() {
        imageAdapter.setIsUserChooseToDeleteImage(new RebatePhotoAdapter.OnPhotoActionListener() {
            @Override
            public boolean onImageAction(View view, int position, boolean longClick) {
                // view type 1: add button, 2: picture
                if (imageAdapter.getItemViewType(position) == 1) {
                    openGalleryPicker();
                } else if (imageAdapter.getItemViewType(position) == 2) {
                    if (longClick) {
                        DialogUtils.showConfirmDialog(PostCommentNewActivity.this.mActivity, getString(R.string.delete_picture), (dialog, which) -> {
                            // remove returns the deleted BeanImage, whose path is then dropped
                            // from the upload cache.
                            uploadedUrlCache.remove(selectedImages.remove(position).getPath());
                            imageAdapter.notifyDataSetChanged();
                        });
                    } else {
                        KeyboardUtils.hideKeyboard(mActivity, editText);
                        // The preview opens 100 ms after the keyboard is hidden; the finishing
                        // check skips it if the screen closes in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (ActivityNavigator.isFinishing(mActivity)) {
                                    return;
                                }
                                previewImages(selectedImages, position);
                            }
                        }, 100);
                    }
                }
                return false;
            }
        });
    }

    /**
     * The current selection is passed to the picker, and a successful result replaces the whole
     * list; a null result leaves the list empty.
     */
    public final void openGalleryPicker() {
        KeyboardUtils.hideKeyboard(mActivity, editText);
        GalleryMagic.pickImages(mActivity, new GalleryMagic.MultiFileCallback() {
            @Override
            public void success(List<BeanImage> list) {
                selectedImages.clear();
                if (list != null) {
                    selectedImages.addAll(list);
                }
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        }, maxImageCount, selectedImages);
    }

    /**
     * Builds viewer items with the path as the full image and the thumb as the preview, and passes
     * each on-screen cell's visible rectangle as its bounds; null entries are skipped.
     */
    public final void previewImages(ArrayList<BeanImage> list, int current) {
        if (list == null || list.isEmpty()) {
            return;
        }

        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (int i = 0, len = list.size(); i < len; i++) {
            BeanImage beanImage = list.get(i);
            if (beanImage != null) {
                String path = beanImage.getPath();
                String thumb = beanImage.getThumb();
                ImageItem item = new ImageItem();
                item.setImgUrl(path);
                item.setThumbUrl(thumb);

                Rect bounds = new Rect();
                // findViewByPosition returns null for items that are not on screen; those keep
                // empty bounds. Positions here line up with list indexes because the add button
                // comes after the images.
                View view = imageLayoutManager.findViewByPosition(i);
                if (view != null) {
                    view.getGlobalVisibleRect(bounds);
                }
                item.setBounds(bounds);

                imageItems.add(item);
            }
        }
        ImageViewerActivity.start(mActivity, imageItems, current);
    }

    /**
     * Handles selectedImages[imageIndex] and then moves to the next image, either directly or from
     * the upload callback, until the last index submits. A path starting with "http" is used as
     * is, and other paths are looked up in the cache and uploaded only when missing. With three
     * images where only the second is cached, the first is uploaded, the second is taken from the
     * cache and the third is uploaded, so the submit gets three URLs in order.
     */
    public final void uploadImages(String content) {
        String path = RebatePhotoAdapter.getPath(selectedImages.get(imageIndex));
        String uploadUrl;
        if (path.startsWith("http")) {
            uploadUrl = path;
        } else {
            uploadUrl = uploadedUrlCache.get(path);
        }
        if (isEmpty(uploadUrl)) {
            ImageUploadApi.getInstance().uploadImage("comment", new File(path), mActivity, new ApiCallback<JBeanImageUpload>() {
                @Override
                public void onOk(JBeanImageUpload jo) {
                    String object = jo.getData().getObject();
                    uploadedUrls.add(object);
                    uploadedUrlCache.put(path, object);
                    // An index of at least size - 1 means this was the last image; for three
                    // images that is index 2.
                    if (imageIndex >= selectedImages.size() - 1) { // 可以提交了
                        // classId reaches this point only when it is null or parses to 102 in
                        // publishComment, so parseInt here does not throw.
                        if (classId != null && Integer.parseInt(classId) == 102) {
                            submitCommentByClass(content, uploadedUrls);
                        } else {
                            submitComment(content, uploadedUrls);
                        }
                    } else {
                        imageIndex++;
                        uploadImages(content);
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    // A failed upload stops the chain; URLs already collected stay in the list
                    // until the next publish clears them.
                    LoadingDialogUtil.dismiss();
                }
            });
        } else {
            uploadedUrls.add(uploadUrl);
            if (imageIndex >= selectedImages.size() - 1) { // 可以提交了
                if (classId != null && Integer.parseInt(classId) == 102) {
                    submitCommentByClass(content, uploadedUrls);
                } else {
                    submitComment(content, uploadedUrls);
                }
            } else {
                imageIndex++;
                uploadImages(content);
            }
        }
    }

    /**
     * The text is encoded with EncodeUtils and the rating is cast to int, so 3.5 stars becomes 3.
     * hideLogin is true only when a package name was given and that app is installed, and the
     * duration checkbox is sent as "1" or "0".
     */
    public final void submitComment(String content, ArrayList<String> imageList) {
        String encodedContent = EncodeUtils.encode(content);
        LogUtils2.debug(mTag, "commentSubmit -> " + encodedContent);
        int rate = (int) ratingBar.getRating();
        // The test is for null, not empty, so any reply nickname extra, even an empty one, sends a
        // rating of 0.
        if (null != replyNickname) {
            rate = 0;
        }

        boolean hideLogin = false;
        if (!isEmpty(pkgName)) {
            hideLogin = AppUtils.isInstalled(mActivity, pkgName);
        }
        String strDuration = durationCb.isChecked() ? "1" : "0";
        ApiManager.getInstance()
                .postComment(null, rate, sourceId, replyOuterId, replyCommentId,
                        encodedContent, imageList, isDirty, hideLogin,
                        mActivity, strDuration, comment, getDefaultExtra(), new ApiCallback<JBeanBase>() {
                    // Set by onPoints; if it has already run, onOk only shows the toast and leaves
                    // finishing to the points dialog.
                    private boolean pointsShown;

                    @Override
                    public void onOk(JBeanBase o) {
                        if (isDirty) {
                            UserManager2.getInstance().setLastCommentTime(System.currentTimeMillis());
                        }
                        ToastUtils.show(mActivity, o.getMsg());
                        if (pointsShown) return;
                        LoadingDialogUtil.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("content", encodedContent);
                        // Returns the encoded text and the current images to the caller that used
                        // startActivityForResult.
                        intent.putExtra("image_list", selectedImages);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                        if (isDirty) {
                            editText.setText("");
                            isDirty = false;
                        }
                        // Clearing the URLs means the next publish builds the list again from the
                        // cache and fresh uploads.
                        uploadedUrls.clear();
                    }

                    @Override
                    public void onPoints(final Activity activity, List<BeanPoints> pointsList) {
                        pointsShown = true;
                        LoadingDialogUtil.dismiss();
                        DialogUtils.showMessageDialog(mActivity, null, getPointsStr(pointsList),
                                (dialog, which) -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("content", encodedContent);
                                    intent.putExtra("image_list", selectedImages);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }, null, false);
                    }
                });
    }
    public final String getInputText() {
        return this.editText.getText().toString();
    }

    /**
     * Always an empty string, passed to postComment as its extra argument.
     */
    public final String getDefaultExtra() {
        return "";
    }

    /**
     * Posts a class 102 comment using classId, with the same rating rule as submitComment. It
     * sends no hideLogin, duration or isDirty flags, and a failure only closes the loading dialog.
     */
    public final void submitCommentByClass(String content, ArrayList<String> imageList) {
        String encodedContent = EncodeUtils.encode(content);
        LogUtils2.debug(mTag, "commentSubmit -> " + encodedContent);
        int rate = (int) ratingBar.getRating();
        if (null != replyNickname) {
            rate = 0;
        }

        ApiManager.getInstance()
                .postClassComment(classId, sourceId, encodedContent, replyOuterId,
                        replyCommentId, rate, imageList,
                        mActivity, new ApiCallback<JBeanBase>() {
                    private boolean pointsShown;

                    @Override
                    public void onPoints(final Activity activity, List<BeanPoints> pointsList) {
                        pointsShown = true;
                        LoadingDialogUtil.dismiss();
                        DialogUtils.showMessageDialog(mActivity, null, getPointsStr(pointsList),
                                (dialog, which) -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("content", encodedContent);
                                    intent.putExtra("image_list", selectedImages);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }, null, false);
                    }

                    @Override
                    public void onOk(JBeanBase o) {
                        ToastUtils.show(mActivity, o.getMsg());
                        if (pointsShown) return;
                        LoadingDialogUtil.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("content", encodedContent);
                        intent.putExtra("image_list", selectedImages);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    /**
     * A user who is not logged in is sent to login and this screen is not opened; otherwise the
     * screen starts with request code 1111, so the caller receives the result.
     */
    public static void start(Activity activity, String sourceId, String pkgName,
                             int userRating) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(PKG_NAME, pkgName);
        intent.putExtra(USER_RATING, userRating);
        activity.startActivityForResult(intent, 1111);
    }

    /**
     * Opens the screen to edit an existing comment, which onCreate prefills, and passes the type
     * data that builds the quick tags.
     */
    public static void start(Activity activity, String sourceId, String pkgName,
                             int userRating, BeanComment comment, JBeanClickCommentData commentData) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(PKG_NAME, pkgName);
        intent.putExtra(USER_RATING, userRating);
        intent.putExtra("item", comment);
        intent.putExtra("type", commentData);
        activity.startActivityForResult(intent, 1111);
    }

    /**
     * Also passes the quick-list flag under SHOW_QUICK_LIST and the type data for the tags.
     */
    public static void start(Activity activity, String sourceId, String pkgName,
                             int userRating, boolean show, JBeanClickCommentData commentData) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        intent.putExtra(SOURCE_ID, sourceId);
        intent.putExtra(PKG_NAME, pkgName);
        intent.putExtra(USER_RATING, userRating);
        intent.putExtra(SHOW_QUICK_LIST, show);
        intent.putExtra("type", commentData);
        activity.startActivityForResult(intent, 1111);
    }

    /**
     * Defaults to no package name and a rating of 0 through the overloads below.
     */
    public static void start(Activity activity, String sourceId) {
        start(activity, sourceId, null);

    }

    public static void start(Activity activity, String sourceId, String packName) {
        start(activity, sourceId, packName, 0);
    }

    /**
     * 动态点击评论
     */
    public static void startFromDynamic(Activity activity, String sourceId, String replyNickname, String classId) {
        // After the login check, a null sourceId returns without opening anything. classId is
        // added only when non-empty and the nickname only when non-null, and the screen starts
        // without a result.
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        if (sourceId == null) {
            return;
        }
        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        if (!TextUtils.isEmpty(classId)) {
            intent.putExtra(CLASS_ID, classId);
        }
        intent.putExtra(SOURCE_ID, sourceId);
        if (replyNickname != null) {
            intent.putExtra(REPLY_NICKNAME, replyNickname);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens a reply to an existing comment. A replyOuterId of 0 marks a top-level comment, whose
     * own id becomes the outer id. Otherwise the outer id names the thread and the comment id
     * names the reply being answered, so answering comment 55 in thread 12 sends outer "12" and
     * comment 55.
     */
    public static void start(Activity activity, BeanComment beanComment) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        intent.putExtra(SOURCE_ID, beanComment.getSourceId());
        if (beanComment.getUser() != null) {
            intent.putExtra(REPLY_NICKNAME, beanComment.getUser().getNickname());
        }

        if (beanComment.getReplyOuterId() == 0) {
            intent.putExtra(REPLY_OUTER_ID, beanComment.getCommentId());
        } else {
            intent.putExtra(REPLY_OUTER_ID, String.valueOf(beanComment.getReplyOuterId()));
            intent.putExtra(REPLY_COMMENT_ID, beanComment.getCommentId());
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the reply overload above, but also passes classId when it is non-empty, which sends
     * the submit through submitCommentByClass for class 102.
     */
    public static void start(Activity activity, BeanComment beanComment, String classId) {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        Intent intent = new Intent(activity, PostCommentNewActivity.class);
        if (!TextUtils.isEmpty(classId)) {
            intent.putExtra(CLASS_ID, classId);
        }
        intent.putExtra(SOURCE_ID, beanComment.getSourceId());
        if (beanComment.getUser() != null) {
            intent.putExtra(REPLY_NICKNAME, beanComment.getUser().getNickname());
        }
        if (beanComment.getReplyOuterId() == 0) {
            intent.putExtra(REPLY_OUTER_ID, beanComment.getCommentId());
        } else {
            intent.putExtra(REPLY_OUTER_ID, String.valueOf(beanComment.getReplyOuterId()));
            intent.putExtra(REPLY_COMMENT_ID, beanComment.getCommentId());
        }
        activity.startActivity(intent);
    }

    /**
     * Back asks for confirmation: the cancel-side button "退出评价" dismisses the dialog and really
     * goes back, and the positive button "继续评价" only closes the dialog so editing continues.
     */
    @Override
    public void onBackPressed() {
        SoftKeyboardUtils.hide(editText);
        CommonDialog dialog = new CommonDialog(mActivity, true);
        dialog.setTitle("确定退出评价吗？");
        dialog.setMsg("已编辑的内容将不会保存噢~");
        dialog.setCancelBtn("退出评价", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PostCommentNewActivity.super.onBackPressed();
            }
        });
        dialog.setPositiveBtn("继续评价", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }
}
