/*
 * Runs a screen where the user writes and publishes a recommendation text for one game, or saves
 * it as a draft. The game comes from the launching intent or from a later `BeanGame` event on
 * `RxBus`, and `bindGameInfo` renders it. `onCreate` loads any existing recommendation into the
 * editor. A text watcher sets `canPublish` once the text reaches 10 characters, and that flag
 * gates both the publish dialog and the save-to-draft prompt on exit. Both paths end in
 * `submitRecommend`, which sends the text with a type code of 1 for publish or 0 for draft.
 */
package com.a3733.gamebox.ui.player;

import bus.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ToastUtils;
import util.ActivityNavigator;
import util.KeyboardUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import app.adpopup.GameItemBinder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 发布推荐
 */
public class PublishRecommendActivity extends BaseActivity {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPublish)
    TextView tvPublish;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    /**
     * Intent extra keys shared by the `start` helpers (which write them) and `initData` (which
     * reads them back).
     */
    public static String GAME = "game";
    public static String HAS_DRAFT = "isHasDraft";
    public static String HAS_DRAFT_SEARCH = "isHasDraftSearch";

    /**
     * Game being recommended; set from the intent, then replaced by any non-null `BeanGame` posted
     * on `RxBus`; may stay null, in which case an empty game id is sent to the API.
     */
    public BeanGame mBeanGame;
    /**
     * True only while the editor holds at least 10 characters, as kept by `createContentWatcher`;
     * false until the first text change.
     */
    public boolean canPublish;
    public boolean hasDraft;
    public boolean hasDraftSearch;

    /**
     * Type codes passed to `publishPlayerRecommend`: 1 publishes the text, 0 stores it as a draft.
     */
    public static int publishType = 1;
    public static int draftType = 0;

    public static int getDraftType() {
        return draftType;
    }

    public static int getPublishType() {
        return publishType;
    }

    public Disposable gameSubscription;

    /**
     * Listens for exactly one `BeanGame` event, then disposes itself and clears the field so the
     * next `onResume` can subscribe again; the null check keeps repeated resumes from stacking
     * listeners.
     */
    public final void subscribeGameSelection() {
        if (gameSubscription == null) {
            gameSubscription = RxBus.getDefault().toObservable(BeanGame.class).subscribe(new Consumer<BeanGame>() {
                @Override
                public void accept(BeanGame beanGame) throws Exception {
                    if (beanGame != null) {
                        mBeanGame = beanGame;
                        bindGameInfo();
                    }
                    // Runs even for a null game, so any delivered event ends this one-shot
                    // subscription.
                    RxBus.dispose(gameSubscription);
                    gameSubscription = null;
                }
            });
        }
    }

    /**
     * The only launcher that uses `startActivityForResult` (request code 1002), so it is the only
     * one whose caller receives the `RESULT_OK` set after a successful submit.
     */
    public static void start(Activity activity, BeanGame beanGame) {
        Intent intents = new Intent(activity, PublishRecommendActivity.class);
        intents.putExtra(GAME, beanGame);
        activity.startActivityForResult(intents, 1002);
    }

    /**
     * Plain launch: the caller gets no result, and `HAS_DRAFT` makes the close icon open the
     * search screen instead of just finishing.
     */
    public static void start(Activity activity, BeanGame beanGame, boolean isHasDraft) {
        Intent intents = new Intent(activity, PublishRecommendActivity.class);
        intents.putExtra(GAME, beanGame);
        intents.putExtra(HAS_DRAFT, isHasDraft);
        activity.startActivity(intents);
    }

    public static void startDraft(Activity activity, BeanGame beanGame, boolean isDraft) {
        Intent intents = new Intent(activity, PublishRecommendActivity.class);
        intents.putExtra(GAME, beanGame);
        intents.putExtra(HAS_DRAFT_SEARCH, isDraft);
        activity.startActivity(intents);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_publish_recommend;
    }

    /**
     * Missing extras fall back to null for the game and false for both flags.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mBeanGame = (BeanGame) intent.getSerializableExtra(GAME);
            hasDraft = intent.getBooleanExtra(HAS_DRAFT, false);
            hasDraftSearch = intent.getBooleanExtra(HAS_DRAFT_SEARCH, false);
        }
    }

    public final void initListener() {
        RxView.clicks(tvCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmExit();
                    }
                });


        RxView.clicks(ivClose)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideKeyboard(mActivity, etContent);
                        // With `hasDraft` set, closing sends the user to `PublishSearchActivity`
                        // and leaves this activity open.
                        if (hasDraft) {
                            PublishSearchActivity.start(mActivity, hasDraft);
                        } else {
                            finish();
                        }

                    }
                });

        RxView.clicks(tvPublish)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmPublish();
                    }
                });

        // Attached before `loadRecommendInfo` runs, so text filled in from a loaded record also
        // updates `canPublish` and the button style.
        etContent.addTextChangedListener(createContentWatcher());
    }

    public final void initView() {
        ActivityNavigator.init(mActivity, true);
        layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
        bindGameInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views are bound first, then listeners, then the network load whose result
        // writes into `etContent`.
        initView();
        initListener();
        loadRecommendInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes on every resume, because each subscription ends after its first event.
        subscribeGameSelection();
    }

    @Override
    public void onDestroy() {
        RxBus.dispose(gameSubscription);
        KeyboardUtils.hideKeyboard(mActivity, etContent);
        super.onDestroy();
    }

    /**
     * 确认返回
     */
    public final void confirmExit() {
        KeyboardUtils.hideKeyboard(mActivity, etContent);

        // With under 10 characters there is nothing worth saving, so the screen closes without
        // asking.
        if (!canPublish) {
            finish();
            return;
        }

        CommonDialog commonDialog = new CommonDialog(mActivity, true);
        commonDialog.setMsg(getString(R.string.save_to_draft));
        commonDialog.setPositiveBtn(getString(R.string.yse), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves as draft type 0 and finishes at once, without waiting for the request to
                // complete.
                submitRecommend(getDraftType());
                finish();
            }
        });

        commonDialog.setCancelBtn(getString(R.string.no), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commonDialog.show();
    }

    /**
     * 确认发布
     */
    public final void confirmPublish() {
        KeyboardUtils.hideKeyboard(mActivity, etContent);

        // Too-short text makes the publish button do nothing besides hiding the keyboard.
        if (!canPublish) {
            return;
        }

        CommonDialog commonDialog = new CommonDialog(mActivity, true);
        commonDialog.setMsg(getString(R.string.confirm_publishing));
        commonDialog.setPositiveBtn(getString(R.string.confirm_2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecommend(getPublishType());
            }
        });
        commonDialog.show();
    }

    /**
     * Id of an existing recommendation found by `loadRecommendInfo`, sent with every submit; it
     * stays empty when none was found or the load has not finished.
     */
    public String draftId = "";

    //查询推荐
    public final void loadRecommendInfo() {
        String gameId = "";
        if (mBeanGame != null) {
            gameId = mBeanGame.getId();
        }

        ApiManager.getInstance().getPlayerRecommendInfo(mActivity, gameId, "", new ApiCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onOk(JBeanPlayerRecommendInfo result) {
                // No existing recommendation for this game leaves `draftId` empty and the editor
                // untouched.
                if (result.getData().getInfo() == null) {
                    return;
                }
                draftId = result.getData().getInfo().getId() + "";
                // Setting the text fires the content watcher, so a loaded text of 10 or more
                // characters enables publishing at once.
                etContent.setText(result.getData().getInfo().getContent());
            }

            @Override
            public void onNg(int nStatus, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    //发布推荐
    public final void submitRecommend(int type) {
        String gameId = "";
        if (mBeanGame != null) {
            gameId = mBeanGame.getId();
        }
        String content = getInputText(etContent);
        // Checked again here because the draft path reaches this method too. For example, a
        // 9-character text shows a toast and sends nothing.
        if (isEmpty(content) || content.length() < 10) {
            ToastUtils.show(mActivity, getString(R.string.the_recommended_number_1));
            return;
        }


        ApiManager.getInstance().publishPlayerRecommend(mActivity, gameId, type, draftId,
                content,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int nStatus, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }

                    @Override
                    public void onOk(JBeanBase result) {
                        ToastUtils.show(mActivity, result.getMsg());
                        // The result only reaches a caller that launched through the first `start`
                        // overload.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    //文本监听
    public final TextWatcher createContentWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 9 characters grey out the button and set `canPublish` to false;
                // typing a 10th character turns it white-on-submit style and sets the flag to
                // true.
                if (s.length() < 10) {
                    canPublish = false;
                    tvPublish.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
                    tvPublish.setTextColor(Color.GRAY);
                } else {
                    canPublish = true;
                    tvPublish.setBackgroundResource(R.drawable.shape_game_detail_submit);
                    tvPublish.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    //显示游戏信息，点击跳转游戏详情
    public final void bindGameInfo() {
        // Without a game there is nothing to show, so the item keeps its static layout.
        if (mBeanGame == null) {
            return;
        }
        GameItemBinder.bind(mActivity, mBeanGame, ivGameIcon, tvTitle, null, tvBriefContent,
                layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
        downloadButton.init(mActivity, mBeanGame);
        // The download-button row is hidden on this screen even after `downloadButton` is
        // initialised.
        layoutBtn.setVisibility(View.GONE);
        // Each call adds another click subscription to `layoutItem`; the 500 ms throttle drops
        // repeat taps within that window.
        RxView.clicks(layoutItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideKeyboard(mActivity, etContent);
                        GameDetailActivity.start(mActivity, mBeanGame, ivGameIcon,
                                null, null, null);
                    }
                });
    }
}
