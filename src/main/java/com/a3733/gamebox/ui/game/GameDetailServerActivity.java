/*
 * Shows one game's server list along with its title bar and bottom action buttons. The game
 * arrives as a serializable intent extra. onCreate checks the game, adjusts the header for a
 * translucent status bar, then calls initView and bindClicks. Refresh and load-more share the
 * inherited page counter and both go through loadServers. The favorite toggle updates the shared
 * game object, and finish reports its final favorite flag back to the activity that launched this
 * screen through start.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adpopup.AppUtils;
import util.ActivityNavigator;
import util.ClipboardUtils;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import app.adpopup.AdManager;
import app.adpopup.ShareLauncher;

import cn.ShareBean;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailServerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentNewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameDetailServerActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.layoutMenu)
    LinearLayout layoutMenu;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.btnService)
    FrameLayout btnService;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.btnUcDownload)
    Button btnUcDownload;
    @BindView(R.id.btnGmUrl)
    FrameLayout btnGmUrl;
    @BindView(R.id.btnComment)
    FrameLayout btnComment;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;

    public GameDetailServerAdapter adapter;
    public BeanGame game;

    /**
     * Shows the loading dialog when it runs; toggleFavorite posts it with a delay and both API
     * callbacks remove it, so a fast reply cancels it before it fires.
     */
    public Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialogUtil.show(context);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game_detail_server;
    }

    @Override
    public void initData() {
        // Reads the game that start stored under "item"; if the extra is absent, game stays null
        // and onCreate closes the screen.
        game = (BeanGame) getIntent().getSerializableExtra("item");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish runs before the toast, and its setFavoriteResult call returns early because game
        // is null, so the caller receives the default canceled result with no data.
        if (game == null) {
            finish();
            ToastUtils.show(context, getString(R.string.game_cannot_be_empty));
            return;
        }

        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);

        // Pushes the header below the status bar: for example, a 144 px title with a 72 px status
        // bar becomes 216 px tall with 72 px top padding, the back and menu views get a 72 px top
        // margin, and titleBar is resized to the same 216 px.
        if (statusBarTranslucent) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            tvTopTitle.getLayoutParams().height += statusBarHeight;
            tvTopTitle.setPadding(tvTopTitle.getPaddingLeft(), statusBarHeight,
                    tvTopTitle.getPaddingRight(), 0);
            tvTopTitle.requestLayout();

            RelativeLayout.LayoutParams lpBack = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            lpBack.topMargin = statusBarHeight;

            RelativeLayout.LayoutParams lpMenu = (RelativeLayout.LayoutParams) layoutMenu.getLayoutParams();
            lpMenu.topMargin = statusBarHeight;

            titleBar.getLayoutParams().height = tvTopTitle.getLayoutParams().height;
            titleBar.requestLayout();
        }

        initView();
        bindClicks();
    }

    public final void initView() {
        recyclerView.setBackgroundColor(Color.WHITE);

        tvTopTitle.setText(game.getTitle());

        downloadButton.setTextSize(14f);
        // Mode 2 is used either when class id "43" has a non-empty GM URL, which also reveals
        // btnGmUrl, or when btnUcDownload is currently shown; otherwise mode 1 is used.
        if ("43".equals(game.getClassid()) && !isEmpty(game.getGmUrl())) {
            btnGmUrl.setVisibility(View.VISIBLE);
            downloadButton.setMode(2);
        } else {
            btnGmUrl.setVisibility(View.GONE);

            if (!btnUcDownload.isShown()) {
                downloadButton.setMode(1);
            } else {
                downloadButton.setMode(2);
            }
        }

        downloadButton.init(context, game);

        adapter = new GameDetailServerAdapter(context);
        recyclerView.setAdapter(adapter);

        // The icon starts from the incoming favorite flag; only a successful toggleFavorite
        // changes it later.
        ivCollection.setSelected(game.isFavorite());
    }

    @SuppressLint("CheckResult")
    public final void bindClicks() {
        // throttleFirst lets the first click through and drops any further clicks within the next
        // 1000 ms, so a double tap sends one favorite request; every button below uses the same
        // one-second window.
        RxView.clicks(ivCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        toggleFavorite();
                    }
                });

        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        onBackPressed();
                    }
                });

        RxView.clicks(ivShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        // With no share URL the click does nothing; the share title falls back to
                        // the game title when the share title is empty.
                        if (game != null && !isEmpty(game.getShareUrl())) {
                            ShareBean shareBean = new ShareBean();

                            shareBean.setIcon(game.getTitlepic());
                            String title = game.getShareTitle();
                            shareBean.setTitle(isEmpty(title) ? game.getTitle() : title);
                            shareBean.setText(game.getYxftitle());
                            shareBean.setUrl(game.getShareUrl());

                            ShareLauncher.share(context, shareBean);
                        }
                    }
                });

        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        ActivityNavigator.start(context, AppManagerActivity.class);
                    }
                });

        RxView.clicks(btnComment)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        // games of class "40" can only be commented on once installed
                        if (game != null &&
                                (!"40".equals(game.getClassid()) ||
                                        AppUtils.isAppInstalled(context, game.getPackageName()))) {
                            // The final boolean is true for any state other than "2", and the
                            // user's existing rating is passed along.
                            PostCommentNewActivity.start(context, game.getId(), game.getPackageName(),
                                    game.getRating().getMyRating(),
                                    !"2".equals(game.getState()), null);
                        } else {
                            AdManager.getInstance().show(context, game, 1);
                        }
                    }
                });

        RxView.clicks(btnService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        // A non-empty QQ group is copied to the clipboard; an empty one only shows
                        // a toast.
                        if (TextUtils.isEmpty(game.getQqQun())) {
                            ToastUtils.show(context,
                                    getString(R.string.there_is_no_qq_group_in_this_game));
                            return;
                        }
                        ClipboardUtils.copy(context, game.getQqQun());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful load replace the list rather than append
        // to it.
        page = 1;
        loadServers();
    }

    @Override
    public void onLoadMore() {
        loadServers();
    }

    public final void loadServers() {
        // Example: a refresh requests page 1, replaces the adapter's items and advances page to 2;
        // the next load-more requests page 2, appends, and advances it to 3.
        ApiManager.getInstance().getServerList(null, game.getId(), null, page, context, new ApiCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList jBean) {
                List<BeanServer> list = jBean.getData();
                AppUtils.stampServerInitTime(list);
                // The second argument is true only for page 1, which clears the old rows before
                // adding the new ones.
                adapter.addItems(list, page == 1);

                // Whether this page returned any items is reported to the list; the same message
                // string is supplied for both success and failure.
                recyclerView.onOk(list.size() > 0, getString(R.string.the_game_is_a_dynamic_service));
                // page advances only on success, so after onNg a retry asks for the same page
                // again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, getString(R.string.the_game_is_a_dynamic_service));
            }
        });
    }

    /**
     * Returns the current favorite flag under "is_favorite" with RESULT_OK, so the launching
     * screen can update its own copy of the game.
     */
    public final void setFavoriteResult() {
        if (game == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("is_favorite", game.isFavorite());
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void finish() {
        // Setting the result inside finish means it is set however the screen closes, including
        // through the back arrow and onBackPressed.
        setFavoriteResult();
        super.finish();
    }

    public final void toggleFavorite() {
        // the loading dialog only appears if the request takes longer than 500 ms
        downloadButton.postDelayed(hideLoadingRunnable, 500);
        // The current favorite flag is sent with the request; the reply's boolean becomes the new
        // state.
        ApiManager.getInstance().requestFavorite(game.getClassid(), game.getId(), game.isFavorite(),
                context, new ApiCallback<JBeanBaseBoolean>() {
            @Override
            public void onOk(JBeanBaseBoolean jBean) {
                LoadingDialogUtil.dismiss();

                // The state comes from the server's answer rather than from negating the old flag,
                // so the icon matches the server.
                game.setFavorite(jBean.isData());
                if (downloadButton != null) downloadButton.removeCallbacks(hideLoadingRunnable);
                ivCollection.setSelected(jBean.isData());
                ToastUtils.show(context, jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                // On failure only the dialog is cleared; the favorite flag and the icon keep their
                // previous state.
                if (downloadButton != null) downloadButton.removeCallbacks(hideLoadingRunnable);
            }
        });
    }

    public static void start(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameDetailServerActivity.class);
        intent.putExtra("item", game);
        // Request code 2222 identifies this screen's result, which carries the "is_favorite" extra
        // set in setFavoriteResult.
        activity.startActivityForResult(intent, 2222);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge registers here and unregisters in onPause, so it listens only while the screen
        // is in the foreground.
        downloadBadgeView.register(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        downloadBadgeView.unregister();
    }
}
