/*
 * Shows one player's recommendation of a game: a header with the author, a game card and the
 * recommendation HTML in a WebView, followed by a paged comment list. The user and game come from
 * the intent extras read in handleIntent. onCreate then calls initView to build the adapter,
 * header and click listeners. Both user and game must be non-null, or initView returns early and
 * onRefresh only shows a toast. onRefresh fetches the article, whose success then triggers the
 * favorite lookup, and restarts comments at page 1; onLoadMore fetches the next page through the
 * inherited page counter that loadComments advances.
 */
package com.a3733.gamebox.ui.player;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import jsbridge.JsBridge;

import manager.UserManager;

import butterknife.BindView;

import app.adpopup.GameItemBinder;
import app.adpopup.PriceUtil;
import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 推荐详情
 */
public class RecommendDetailActivity extends BaseRecyclerActivity {

    /**
     * Intent extra keys; start() fills the last three but not IS_FROM_GAME_DETAIL, so activities
     * opened through start() read it as false.
     */
    public static String IS_FROM_GAME_DETAIL = "is_from_game_detail";
    public static String RECOMMEND_ID = "recommend_id";
    public static String GAME = "game";
    public static String USER = "user";

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvUserNickname)
    TextView tvUserNickname;
    @BindView(R.id.ivStarMin)
    ImageView ivStarMin;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.tvMessageSum)
    TextView tvMessageSum;
    @BindView(R.id.rlMessage)
    RelativeLayout rlMessage;
    @BindView(R.id.etContent)
    TextView etContent;

    private boolean isFromGameDetail = false;
    /**
     * Mirrors the server's thumb state. It is set from the article info and flipped only in
     * toggleThumb's success callback, and ivStarMin's selected state always follows it.
     */
    private boolean isThumbed;
    private BeanGame game;
    private BeanUser user;
    /**
     * Stays 0 when the extra is absent, and that 0 is then sent as the id in every request.
     */
    private int recommendId;

    /**
     * Header views are looked up in initHeaderView and the adapter is created in initView, so all
     * of these stay null until initView has run past its guard.
     */
    private LinearLayout headerLayout;
    private WebView contentWebView;
    private FrameLayout itemLayout;
    private ImageView gameIconView;
    private TextView commentCountView;
    private CommentDialogAdapter commentAdapter;

    /**
     * User and game travel as Serializable extras, matching the getSerializableExtra casts in
     * handleIntent.
     */
    public static void start(Context context, int recommendId, BeanUser user, BeanGame game) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra(RECOMMEND_ID, recommendId);
        intent.putExtra(USER, user);
        intent.putExtra(GAME, game);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Exposes a JsBridge under the JavaScript name "BOX" so the recommendation HTML loaded into
     * this WebView can call into the app.
     */
    private void addJsBridge(WebView webView) {
        webView.addJavascriptInterface(new JsBridge(activity), "BOX");
    }

    /**
     * Requests 20 comments per page for this recommendation. The final parameter shadows the
     * inherited page field, so the callback writes the field through the outer-class reference.
     */
    private void loadComments(final int page) {
        ApiManager.getInstance().getCommentList("104", String.valueOf(recommendId), "2", page, 20, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList jBeanCommentList) {
                JBeanCommentList.DataBean data = jBeanCommentList.getData();
                int cmtSum = data.getCmtSum();

                // With comments present, the header and badge are updated, the page is appended,
                // and the counter advances. More loading stays enabled only while the returned
                // page is non-empty, so an empty later page ends paging and shows the placeholder
                // text.
                if (cmtSum > 0) {
                    updateCommentCount(cmtSum);

                    commentAdapter.addItems(data, page);
                    RecommendDetailActivity.this.page++;
                    recyclerView.onOk(data.getComments().size() > 0, getString(R.string.just_waiting_for_your_wonderful_comments));
                } else {
                    tvMessageSum.setVisibility(View.GONE);
                    commentCountView.setText(getString(R.string.player_comments));
                    commentAdapter.addItems(data, page);
                    recyclerView.onOk(false, "");
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    private void loadRecommendInfo() {
        // An empty string is sent as the game id when no game was passed.
        ApiManager.getInstance().getPlayerRecommendInfo(activity, game != null ? game.getId() : "", String.valueOf(recommendId), new ApiCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onOk(JBeanPlayerRecommendInfo jBeanPlayerRecommendInfo) {
                JBeanPlayerRecommendInfo.DataBean.InfoBean infoBean = jBeanPlayerRecommendInfo.getData().getInfo();
                // Without info nothing is updated and the favorite lookup is skipped as well.
                if (infoBean == null) return;

                // The content is loaded as inline HTML with no base URL, so relative links in it
                // have nothing to resolve against.
                contentWebView.loadDataWithBaseURL(null, infoBean.getContent(), "text/html", "UTF-8", null);

                isThumbed = infoBean.isThumb();
                ivStarMin.setSelected(isThumbed);
                // Chained here so the favorite state is fetched only after the article request has
                // succeeded.
                loadFavoriteStatus();
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                ToastUtils.show(activity, errorMsg);
            }
        });
    }

    private void loadFavoriteStatus() {
        // 刷新是否被收藏
        if (UserManager.getInstance().isLogin()) {
            // Runs only for logged-in users. A failure is ignored and leaves the icon as it was.
            ApiManager.getInstance().getGameStars("3", game.getId(), activity, new ApiCallback<JBeanGameStars>() {
                @Override
                public void onOk(JBeanGameStars jBeanGameStars) {
                    ivFavorite.setSelected(jBeanGameStars.getData().getCollectionStatus() == 1);
                }

                @Override
                public void onNg(int i, String s) {
                }
            });
        }
    }

    /**
     * 点赞推荐文章
     */
    private void toggleThumb() {
        // Guests get a toast and the login screen, and no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            ToastUtils.show(activity, getString(R.string.please_login2));
            LoginActivity.startForResult(activity);
            return;
        }

        // Type 1 asks to add a thumb and 0 to remove it, chosen from the current state.
        int type = 0;
        if (!isThumbed) {
            type = 1;
        }

        ApiManager.getInstance().thumbPlayerRecommend(activity, String.valueOf(recommendId), type, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int errorCode, String errorMsg) {
                ToastUtils.show(activity, errorMsg);
            }

            @Override
            public void onOk(JBeanBase jBeanBase) {
                ToastUtils.show(activity, jBeanBase.getMsg());
                // The state is flipped locally after success instead of being read from the
                // response, so it relies on isThumbed having matched the server.
                isThumbed = !isThumbed;
                ivStarMin.setSelected(isThumbed);
            }
        });
    }

    @SuppressLint("StringFormatMatches")
    private void updateCommentCount(int cmtSum) {
        // Three ranges: 0 or less shows the plain title; 1–9999 shows the exact count; 10000 and
        // up uses the second format.
        if (cmtSum <= 0) {
            commentCountView.setText(getString(R.string.player_comments));
        } else if (cmtSum > 0 && cmtSum < 10000) {
            commentCountView.setText(String.format(getString(R.string.player_comments_1), cmtSum));

            tvMessageSum.setVisibility(View.VISIBLE);
            // The badge caps at three digits: 998 shows "998", while 999 and 1234 both show
            // "999+".
            if (cmtSum < 999) {
                tvMessageSum.setText(String.format("%d", cmtSum));
            } else {
                tvMessageSum.setText("999+");
            }
        } else {
            // For 10000 and above, PriceUtil.divide is called with the count, 10000.0 and 1, and
            // the badge is always "999+".
            commentCountView.setText(String.format(getString(R.string.player_comments_2), PriceUtil.divide(cmtSum, 10000.0, 1)));

            tvMessageSum.setVisibility(View.VISIBLE);
            tvMessageSum.setText("999+");
        }
    }

    private void initHeaderView() {
        // Inflated without a parent, so layout params are set by hand: -1 is match_parent width
        // and -2 wrap_content height.
        @SuppressLint("InflateParams") View headerView = View.inflate(activity, R.layout.layout_player_recommend_detail_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        headerLayout = headerView.findViewById(R.id.llHead);
        contentWebView = headerView.findViewById(R.id.tvContent);
        itemLayout = headerView.findViewById(R.id.layoutItem);
        gameIconView = headerView.findViewById(R.id.ivGameIcon);
        ImageView ivTuiJian = headerView.findViewById(R.id.ivTuijian);
        TextView tvGameTitle = headerView.findViewById(R.id.tvTitle);
        TextView tvGameSubTitle = headerView.findViewById(R.id.tvSubTitle);
        TextView tvGameDiscountTag = headerView.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = headerView.findViewById(R.id.layoutTag);
        TextView tvGameBrief = headerView.findViewById(R.id.tvBriefContent);
        TextView tvGameOtherInfo = headerView.findViewById(R.id.tvOtherInfo);
        DownloadButton downloadButton = headerView.findViewById(R.id.downloadButton);

        GameItemBinder.bind(activity, game, gameIconView, tvGameTitle, null,
                tvGameBrief, layoutTag, tvGameOtherInfo, tvGameDiscountTag, ivTuiJian, null, true, 1);
        // 游戏名字类型
        GameTitleBinder.bindTitle(tvGameTitle, tvGameSubTitle, game);
        itemLayout.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);
        downloadButton.init(activity, game);

        commentCountView = headerView.findViewById(R.id.tvCommentCount);

        // onBind is empty because the header's views are filled once here and later by the request
        // callbacks, not on rebinding.
        commentAdapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {
            }
        });
        // Turning the header on makes it adapter position 0, which the comment button's scroll to
        // position 1 depends on.
        commentAdapter.setHasHeader(true);

        addJsBridge(contentWebView);
    }

    private void toggleFavorite() {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startForResult(activity);
            return;
        }

        // Asks for the opposite of the icon's current selected state. The icon is then set from
        // the response, where status 1 means favorited.
        ApiManager.getInstance().setGameCollection("3",
                game.getId(),
                !ivFavorite.isSelected(), activity, new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onOk(JBeanGameStars jBeanGameStars) {
                        ivFavorite.setSelected(jBeanGameStars.getData().getStatus() == 1);
                        ToastUtils.show(activity, jBeanGameStars.getMsg());
                    }

                    @Override
                    public void onNg(int i, String s) {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_recommend_detail;
    }

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromGameDetail = intent.getBooleanExtra(IS_FROM_GAME_DETAIL, false);
            // Missing extras leave recommendId at 0, and game and user null, which makes initView
            // and onRefresh bail out.
            recommendId = intent.getIntExtra(RECOMMEND_ID, 0);
            game = (BeanGame) intent.getSerializableExtra(GAME);
            user = (BeanUser) intent.getSerializableExtra(USER);
        }
    }

    /**
     * Every click stream keeps only the first click in each 500 ms window, so rapid taps don't
     * send duplicate requests or open a screen twice.
     */
    private void initListener() {
        // 点击游戏详情
        RxView.clicks(itemLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ob) throws Exception {
                GameDetailActivity.start(activity, game, gameIconView);
            }
        });

        // 点赞
        RxView.clicks(ivStarMin).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ob) throws Exception {
                toggleThumb();
            }
        });

        // 是否收藏
        RxView.clicks(ivFavorite).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ob) throws Exception {
                toggleFavorite();
            }
        });

        // 点击评论
        RxView.clicks(rlMessage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ob) throws Exception {
                // Position 1 is the first row after the header, so this jumps to the start of the
                // comments.
                recyclerView.scrollToPosition(1);
            }
        });

        // 文章评论
        RxView.clicks(etContent).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object ob) throws Exception {
                // Guests are sent to login instead of getting the adapter's comment input dialog.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                commentAdapter.initInputTextMsgDialog(null, false, -1);
            }
        });
    }

    private void initView() {
        // Both are needed for the header, the adapter and the game id, so the screen stays unbuilt
        // when either is missing.
        if (user == null || game == null) {
            return;
        }

        tvUserNickname.setText(user.getNickname());
        ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);

        recyclerView.setBackgroundColor(Color.WHITE);

        // The adapter must exist before initHeaderView, which attaches the header to it.
        commentAdapter = new CommentDialogAdapter(activity, game, true, recommendId);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(recyclerView);

        initHeaderView();
        initListener();
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In immersive mode the root is padded by the status bar height so its top content isn't
        // drawn under the bar.
        if (immersiveStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        ActivityNavigator.setLightStatusBar(activity, true);
        initView();
    }

    @Override
    public void onLoadMore() {
        loadComments(page);
    }

    @Override
    public void onRefresh() {
        // Same guard as initView, so no request is sent when the screen was never built.
        if (user == null || game == null) {
            ToastUtils.show(activity, getString(R.string.missing_parameter));
            return;
        }

        loadRecommendInfo();

        // The counter is reset before loading so a refresh restarts from page 1, while
        // loadComments bumps it for the next onLoadMore.
        page = 1;
        loadComments(page);
    }

}
