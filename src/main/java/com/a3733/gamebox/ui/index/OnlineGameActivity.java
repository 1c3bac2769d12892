/*
 * Shows a paged list of online games with embedded video. Refresh and load-more both call
 * loadData, which fetches a page through ApiManager, flattens the response into BeanCommon rows
 * with buildItems, and passes them to CommonAdapter; page 1 replaces the list and later pages
 * append to it. The shared page field is reset on refresh and advanced only after a successful
 * response, so a failed request retries the same page. Back press first leaves landscape
 * full-screen video, focus changes pause and resume the shared media player, and destroy releases
 * every player.
 */
package com.a3733.gamebox.ui.index;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class OnlineGameActivity extends BaseRecyclerActivity {

    public CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    /**
     * Left empty: the recycler comes from the base layout, and the adapter is attached in
     * onCreate.
     */
    public void initViews() {
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.online_game));
        super.initToolbar(toolbar);
    }

    @Override
    public void onBackPressed() {
        // Sensor landscape is taken to mean full-screen video is showing, so this branch restores
        // portrait, clears the translucent navigation flag and removes the full-screen player
        // view. If that view is not found, the press falls through to the normal back action.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            // view id of the full-screen video player
            View jcVideo = findViewById(33797);
            if (jcVideo != null) {
                contentView.removeView(jcVideo);
                JCVideoPlayerInner.sClearFullScreen();
                // Returning here consumes the press, so the activity stays open after full screen
                // closes.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CommonAdapter(basicActivity);
        adapter.setOnCommonAdapterListener(new CommonAdapter.OnCommonAdapterListener() {
            @Override
            public void onInitBtnMore(BeanCommon entity, TextView btnMore) {
                // Every section row that has a more button shows it with the "see more" text, and
                // a tap opens that section's game list using its extraId and text1.
                btnMore.setText(R.string.see_more);
                btnMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBtnMoreClicked(BeanCommon item, View btnMore) {
                BtnBtGameListActivity.start(basicActivity, item.getExtraId(), item.getText1());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both the inner player wrapper and the library's players, so no playback
        // continues after the activity is gone.
        JCVideoPlayerInner.sRelease();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    public final void loadData(int pageIndex) {
        ApiManager.getInstance().getOnlineGames(basicActivity, pageIndex, new ApiCallback<JBeanOnline>() {
            @Override
            public void onOk(JBeanOnline result) {
                JBeanOnline.DataBean data = result.getData();
                // page == 1 tells the adapter to replace its items rather than append them;
                // buildItems returns null when data is null.
                adapter.addItems(buildItems(data), page == 1);
                // Page 1 always reports more data. Later pages report more only while typeList is
                // present and not empty.
                final boolean hasMore = page == 1 || (data != null && data.getTypeList() != null && data.getTypeList().size() > 0);
                recyclerView.onOk(hasMore, "");

                // Advanced only on success, so the next onLoadMore requests the page after the one
                // just shown.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Builds rows in a fixed order: banner, one row per newest game, discount, then the type
     * sections. It returns null for null data. Example: a banner with 3 games, newest with 2
     * games, a discount and 4 types give 1 + 2 + 1 + 4 = 8 rows.
     */
    public final ArrayList<BeanCommon> buildItems(JBeanOnline.DataBean result) {
        if (result == null) return null;

        ArrayList<BeanCommon> items = new ArrayList<>();
        BeanCommon bannerList = result.getBannerList();
        if (bannerList != null) {
            List<BeanGame> gameList = bannerList.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                // View type 17 marks the banner row. A banner is added only when it has at least
                // one game, and its first game is attached to the row.
                bannerList.setViewType(17);
                bannerList.setGame(gameList.get(0));
                items.add(bannerList);
            }
        }

        BeanCommon newest = result.getNewest();
        if (newest != null) {
            List<BeanGame> gameList = newest.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                // Each newest game gets a fresh row carrying the section's extraId and text1. Only
                // the first game receives the header title, so the heading appears once above the
                // group.
                for (int i = 0, size = gameList.size(); i < size; i++) {
                    BeanCommon item = new BeanCommon();
                    item.setExtraId(newest.getExtraId());
                    item.setText1(newest.getText1());
                    BeanGame game = gameList.get(i);
                    if (i == 0)
                        game.setHeaderTitle(newest.getHeaderTitle());
                    item.setGame(game);
                    items.add(item);
                }
            }
        }

        BeanCommon discount = result.getDiscount();
        if (discount != null) {
            // View type 18 marks the discount section, which is added as one row.
            discount.setViewType(18);
            items.add(discount);
        }

        List<BeanCommon> typeList = result.getTypeList();
        if (typeList != null && !typeList.isEmpty()) {
            items.addAll(typeList);
        }
        return items;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any exception from the media manager is swallowed, so a focus change cannot crash the
        // activity.
        try {
            // Gaining focus resumes a paused player and losing focus pauses a playing one. Both
            // branches do nothing when the manager is released or has no player.
            if (hasFocus) {
                if (!JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.start();
                }
            } else {
                if (!JCMediaManager.instance().isReleased() && JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.pause();
                }
            }
        } catch (Exception e) {
        }
    }
}
