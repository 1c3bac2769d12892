/*
 * Shows one news article: title, author and source line, an HTML body in a WebView, and, when the
 * article is tied to a game, a clickable game card with a download button. The WebView is created
 * in onCreate, and loadNewsDetail runs from onPostCreate; its callback stores the article in news
 * and game. Those two fields then drive the card click and the menu actions. The menu requests
 * share info for the loaded article and either opens the returned URL in a browser or launches
 * sharing. A loading dialog appears only if that request takes more than 500 ms.
 */
package com.a3733.gamebox.ui.game;

import image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.ShareLauncher;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvNewsInfo)
    TextView tvNewsInfo;
    @BindView(R.id.layoutWebView)
    FrameLayout layoutWebView;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.layoutItem)
    View layoutItem;

    /**
     * Created from the application context, not the activity context, and attached to
     * layoutWebView at run time; onDestroy tears it down.
     */
    public WebView webView;

    /**
     * Set only by renderNewsDetail; it stays null until the detail loads or when the article has
     * no game, and the card click checks for that.
     */
    public BeanGame game;
    public BeanNews news;//分享内容

    /**
     * Article id from the intent extra "id", used for the detail request.
     */
    public String newsId;

    public static void start(Context context, String id) {
        // An empty id opens nothing.
        if (TextUtils.isEmpty(id)) return;

        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        newsId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.information_details);
        super.setupToolbar(toolbar);
    }

    @OnClick(R.id.layoutItem)
    public void onClick() {
        // Fast repeated taps are dropped before any navigation.
        if (ClickUtils.isFastClick()) return;

        if (game != null)
            GameDetailActivity.start(context, game, ivGameIcon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = WebViewUtils.createWebView(getApplicationContext());
        // Keeps the progress bar in step with page loading: it is hidden at 100 and shows the
        // current percentage at any other value.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        layoutWebView.addView(webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy, so it is
        // released while the activity is still valid.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }


    // Shows the loading dialog only if the share request takes longer than the post delay
    public Runnable showLoadingTask = new Runnable() {
        @Override
        public void run() {
            LoadingDialogUtil.show(context);
        }
    };

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A fast repeat tap is consumed (returns true) without sending another share request.
        if (ClickUtils.isFastClick()) return true;

        // Before the detail has loaded, news is null and the menu tap does nothing but is still
        // reported as handled.
        if (news != null) {
            // Schedules the loading dialog for 500 ms later; if the response arrives first,
            // removeCallbacks cancels it and the dialog never appears.
            tvNewsTitle.postDelayed(showLoadingTask, 500);
            // "2" is sent as the first share-info argument, together with the loaded article's id.
            ApiManager.getInstance().getShareInfo(context, "2", news.getId(),
                    new ApiCallback<JBeanShareInfo>() {
                        @Override
                        public void onOk(JBeanShareInfo jbean) {
                            LoadingDialogUtil.dismiss();
                            tvNewsTitle.removeCallbacks(showLoadingTask);
                            JBeanShareInfo.Data data = jbean.getData();
                            // Without share data, neither action runs and the tap has no visible
                            // effect.
                            if (data == null) return;

                            // The menu item captured when the tap happened picks the action once
                            // the response arrives: open the returned URL in a browser or share
                            // the returned share info.
                            switch (item.getItemId()) {
                                case R.id.action_open_in_browser:
                                    ActivityNavigator.openBrowser(context, data.getUrl());
                                    break;
                                case R.id.action_share:
                                    ShareLauncher.share(context, data.getShareInfo());
                                    break;
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            // On failure, any dialog already shown is dismissed and a pending one
                            // is cancelled, so the dialog never stays on screen.
                            LoadingDialogUtil.dismiss();
                            tvNewsTitle.removeCallbacks(showLoadingTask);
                        }
                    });
        }

        return true;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has attached the WebView, so renderNewsDetail always has a WebView
        // to load HTML into.
        loadNewsDetail();
    }

    public final void loadNewsDetail() {
        progressBar.setVisibility(View.VISIBLE);
        // Sets a progress value of 1 so that the bar shows activity at once, before the WebView
        // reports any progress.
        progressBar.setProgress(1);
        ApiManager.getInstance().getNewsDetail(newsId, context, new ApiCallback<JBeanNewsDetail>() {
            @Override
            public void onOk(JBeanNewsDetail jbean) {
                progressBar.setVisibility(View.GONE);
                // Stores the article even when it is null; the menu actions check for this later.
                news = jbean.getData();
                renderNewsDetail(news);
            }

            @Override
            public void onNg(int code,String msg) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public final void renderNewsDetail(BeanNews news) {
        // A null article leaves the screen empty apart from the hidden progress bar.
        if (news == null) return;

        tvNewsTitle.setText(news.getTitle());
        // Fills the info placeholder with writer, source and the publish time formatted as a date.
        tvNewsInfo.setText(String.format(getString(R.string.news_info_placeholder), news.getWriter(), news.getBefrom(), TimeUtils.format(news.getNewstime(), TimeUtils.DATE_FORMAT)));

        game = news.getGame();
        // Without a game the whole card is hidden, so its click target cannot be reached.
        if (game == null) {
            layoutItem.setVisibility(View.GONE);
        } else {
            layoutItem.setVisibility(View.VISIBLE);
            ImageLoader.load(context, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvOtherInfo.setText(game.getSizeA());
            tvBriefContent.setText(game.getYxftitle());
            downloadButton.init(context, game);
        }

        // The article body is HTML text, loaded into the WebView instead of being set on a
        // TextView.
        WebViewUtils.loadHtml(webView, news.getNewstext());
    }

}
