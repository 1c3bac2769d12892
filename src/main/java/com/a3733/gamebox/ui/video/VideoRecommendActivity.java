/*
 * Plays game videos in a vertical full-screen pager. When opened from search, the game list and
 * start position come from the intent and no further pages are fetched. Otherwise pages come from
 * the recommend API: the first on create, and the next whenever the last item is selected, until
 * an empty page sets reachedEnd. gameList, page, playPosition and reachedEnd are shared by the
 * pager callbacks, the network callbacks and swipe refresh. Playback goes through findPlayer,
 * which locates the player of a bound item holder, and through GSYVideoManager, which follows the
 * activity lifecycle.
 */
package com.a3733.gamebox.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import util.ActivityNavigator;
import util.DensityUtil;
import util.NetworkUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.BasicActivity;
import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.VideoRecommendAdapter;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.a3733.gamebox.widget.video.VideoOuterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import ht.ServiceKey;
import ht.ServiceRegistry;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoRecommendActivity extends BaseActivity {

    public static final int FROM_LIST = 2;
    public static final int FROM_SEARCH = 1;

    public static final String FROM = "from";
    public static final String POS = "pos";
    public static final String GAME_LIST = "game_list";
    public static final String GAME_ITEM = "game_item";

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout mEmptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.videoOuterLayout)
    VideoOuterLayout videoOuterLayout;

    /**
     * -1 means no page has been selected yet. refreshAdapter and updateShowType skip work while it
     * is negative.
     */
    public int playPosition = -1;
    public int fromType = 0;
    public boolean reachedEnd;
    public List<BeanGame> gameList = new ArrayList<>();
    public BeanGame gameItem;

    /**
     * The next page number to request. It is advanced only after a non-empty page arrives.
     */
    public int page = 1;
    public VideoRecommendAdapter adapter;
    /**
     * Static, so it is shared by every instance of this activity. The mobile-data toast is shown
     * at most once while the class stays loaded.
     */
    public static boolean trafficWarned;

    /**
     * Passes no extras, so fromType stays 0 and the list is loaded from the network.
     */
    public static void start(Activity activity) {
        ServiceRegistry.register(ServiceKey.class);
        Intent intent = new Intent(activity, VideoRecommendActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int type, int pos, List<BeanGame> gameList) {
        ServiceRegistry.register(ServiceKey.class);
        Intent intent = new Intent(activity, VideoRecommendActivity.class);
        intent.putExtra(FROM, type);
        intent.putExtra(POS, pos);
        intent.putExtra(GAME_LIST, (Serializable) gameList);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromType = intent.getIntExtra(FROM, 0);
            // From search the list is complete, so reachedEnd is set up front and onPageSelected
            // never asks for another page.
            if (fromType == FROM_SEARCH) {
                gameList = (List<BeanGame>) intent.getSerializableExtra(GAME_LIST);
                playPosition = intent.getIntExtra(POS, 0);
                reachedEnd = true;
            } else if (fromType == FROM_LIST) {
                gameItem = (BeanGame) intent.getSerializableExtra(GAME_ITEM);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and initListener touch them. getData comes last
        // because it needs the adapter that initViewPager creates.
        ButterKnife.bind(this);
        initView();
        initListener();
        getData();
    }

    public final void initListener() {
        // throttleFirst lets the first click in each 1000 ms window through and drops the rest, so
        // rapid taps fire once.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        RxView.clicks(ivSearch).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(getHostActivity(VideoRecommendActivity.this),
                        null, "301");
            }
        });
    }

    public final void getData() {
        if (fromType == FROM_SEARCH) {
            // The search list is already in hand, so the pager jumps straight to the chosen item
            // and no request is made.
            viewPager2.setCurrentItem(playPosition, false);
            refreshAdapter();
        } else {
            reloadFirstPage();
        }
    }

    public final void reloadFirstPage() {
        mEmptyLayout.startLoading(true);
        requestRecommend(page);
    }

    public final void requestRecommend(final int pageNo) {
        ApiManager.getInstance().getVideoRecommend(pageNo, basicActivity, new ApiCallback<JBeanVideoRecommend>() {
            @Override
            public void onOk(JBeanVideoRecommend bean) {
                handleRecommendResult(pageNo, bean, false);
            }

            @Override
            public void onNg(int code, String msg) {
                // The error state is shown only when nothing is loaded yet. With items on screen,
                // a failed page leaves them visible and just stops the refresh spinner.
                mEmptyLayout.onNg(getGameList().size() == 0, msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void handleRecommendResult(int pageNo, JBeanVideoRecommend bean, boolean showSearchPlayOnFirst) {
        mSwipeRefreshLayout.setRefreshing(false);
        // This local list shadows the field. The page's items are copied into the field by addAll
        // below.
        List<BeanGame> gameList = bean.getData().getGameList();
        if (pageNo == 1) {
            // Page 1 empties the shared list first, so a pull-to-refresh replaces old items
            // instead of appending.
            getGameList().removeAll(getGameList());
            if (showSearchPlayOnFirst && gameItem != null) {
                gameList.add(0, gameItem);
            }
        }
        // An empty or missing page ends paging. Example: page 1 brings 10 items and page becomes
        // 2; selecting item 9 requests page 2; if that is empty, reachedEnd turns true and no
        // further request is made.
        if (gameList == null || gameList.size() == 0) {
            setReachedEnd(true);
            if (pageNo == 1 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            getGameList().addAll(gameList);
            refreshAdapter();
            setPage(getPage() + 1);
        }
        // The first argument tells the empty layout whether anything is loaded, so the empty view
        // appears only when the list is still empty after this page.
        mEmptyLayout.onOk(getGameList().size() == 0, bean.getMsg());
    }

    public final void initView() {
        ActivityNavigator.setStatusBarStyle(basicActivity, false);
        // The spacer view is sized to the status bar height so content starts below the status
        // bar.
        int height = DensityUtil.getStatusBarHeight(getResources());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        view.setLayoutParams(params);

        initViewPager();
        videoOuterLayout.setOnListener(new VideoOuterLayout.OnListener() {

            private long lastClickTime = 0;

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onClick() {
                long curTime = System.currentTimeMillis();
                // Taps within 500 ms of the last accepted tap are ignored. The size check keeps
                // playPosition a valid index before the detail page opens.
                if (curTime - lastClickTime > 500) {
                    if (getGameList() != null && getGameList().size() > getPlayPosition()) {
                        GameDetailActivity.startFromRight(VideoRecommendActivity.this,
                                getGameList().get(getPlayPosition()));
                    }
                    lastClickTime = curTime;
                }
            }
        });

        if (fromType == FROM_SEARCH) {
            // Refresh is turned off for search results, since reloading would replace the passed
            // list with recommend results.
            mSwipeRefreshLayout.setEnabled(false);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before the reload, so the first page is requested again and
                // later pages can load after an earlier empty page.
                setPage(1);
                setReachedEnd(false);
                triggerReload();
            }
        });
    }

    private int getPlayPosition() {
        return playPosition;
    }

    private BasicActivity getBaseActivity() {
        return basicActivity;
    }

    private List<BeanGame> getGameList() {
        return gameList;
    }

    private boolean isReachedEnd() {
        return reachedEnd;
    }

    private void requestPage(int pageNo) {
        requestRecommend(pageNo);
    }

    private int getPage() {
        return page;
    }

    private void setPage(int value) {
        page = value;
    }

    private void setPlayPosition(int value) {
        playPosition = value;
    }

    private void setReachedEnd(boolean value) {
        reachedEnd = value;
    }

    private void triggerReload() {
        reloadFirstPage();
    }

    private BasicActivity getHostActivity(VideoRecommendActivity activity) {
        return activity.basicActivity;
    }

    public final void initViewPager() {
        adapter = new VideoRecommendAdapter(VideoRecommendActivity.this, gameList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(adapter);
        // 监听页滑动的时刻
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Counts scroll callbacks that settle at an end page with no offset. It is reset when
            // the user drags or a page is selected.
            private int edgeCount = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (positionOffsetPixels != 0) edgeCount = 0;
                // At the first item, or at the last item once no more pages exist, a second
                // settled callback without a page change means the user pushed past the edge, so
                // the no-more toast is shown.
                if (((position == getGameList().size() - 1 && isReachedEnd()) || position == 0)
                        && positionOffsetPixels == 0) {
                    edgeCount++;
                    if (edgeCount > 1) {
                        ToastUtils.show(getBaseActivity(),
                                getString(R.string.no_more_videos));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setPlayPosition(position);
                // A non-negative manager position means a video is already tracked. A new one is
                // started only if that video belongs to this pager's holders and sits on a
                // different page; with none tracked, the selected page plays.
                int playPos = GSYVideoManager.instance().getPlayPosition();
                if (playPos >= 0) {
                    if (GSYVideoManager.instance().getPlayTag().equals("VideoRecommendRecyclerItemHolder")) {
                        if (position != playPos) {
                            playVideo(position);
                        }
                    }
                } else {
                    playVideo(playPosition);
                }

                // Reaching the last loaded item starts the next page request unless an empty page
                // has already ended paging.
                if (getPlayPosition() == getGameList().size() - 1 && !isReachedEnd()) {
                    requestPage(getPage());
                }
                edgeCount = 0;
            }
        });

        // 设置灵敏度
        try {
            // ViewPager2 keeps its RecyclerView and the touch slop in private fields, so
            // reflection is used. Multiplying the slop by 4 means a drag must travel four times
            // farther before paging starts; a slop of 10 px becomes 40 px.
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) (field.get(viewPager2));
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int mTouchSlop = (int) touchSlop.get(recyclerView);
            touchSlop.set(recyclerView, mTouchSlop * 4);
        } catch (Exception e) {
            // 反射失败时保持默认灵敏度
        }
    }

    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (playPosition >= 0) {
            // The 100 ms delay lets the pager lay out the holder for playPosition first. Without a
            // bound holder, findPlayer returns null and playVideo does nothing.
            viewPager2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo(getPlayPosition());
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        // If a full-screen player is open, back only leaves full screen and the activity stays.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RecommendVideo videoPlayer = findPlayer(playPosition);
        // A player at the current page that reports state 0 is started anew with its show type
        // refreshed. In any other case the manager resumes what onPause paused.
        if (videoPlayer != null && videoPlayer.getCurrentState() == 0) {
            updateShowType(playPosition);
            videoPlayer.startPlayLogic();
        } else {
            GSYVideoManager.onResume(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Returns null while the activity is finishing, or when the pager has no bound holder or
     * player at that position. Callers treat null as nothing to play.
     */
    public final RecommendVideo findPlayer(int position) {
        if (getHostActivity(VideoRecommendActivity.this).isFinishing()) {
            return null;
        }
        RecommendVideo videoPlayer = null;
        if (viewPager2 != null) {
            // ViewPager2's first child is its internal RecyclerView, which holds the item holders.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            VideoRecommendRecyclerItemHolder viewHolder = (VideoRecommendRecyclerItemHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder.getPlayer() != null) {
                videoPlayer = viewHolder.getPlayer();
            }
        }
        return videoPlayer;
    }

    public final void playVideo(int position) {
        final StandardGSYVideoPlayer videoPlayer = findPlayer(position);
        if (videoPlayer != null) {
            updateShowType(position);
            videoPlayer.startPlayLogic();
            // The mobile-data toast goes out on the first playback started away from Wi-Fi, then
            // trafficWarned blocks it for later plays.
            if (!NetworkUtils.isWifi(getBaseActivity()) && !trafficWarned) {
                trafficWarned = true;
                ToastUtils.show(getBaseActivity(), getString(R.string.currently_using_traffic_playback));
            }
        }
    }

    public final void updateShowType(int i) {
        if (i < 0) {
            return;
        }
        // Items whose viewType is 2 get one show type and all other items get the other. i must be
        // a valid index into gameList.
        GSYVideoType.setShowType(gameList.get(i).getViewType() != 2 ? 1 : -4);
    }
}
