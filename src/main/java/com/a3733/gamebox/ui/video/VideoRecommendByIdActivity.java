/*
 * Plays a vertical, page-at-a-time feed of the videos passed in through the intent, opening on the
 * chosen one. The start methods pack the extras, readIntentExtras unpacks them, and onCreate
 * builds the list and wires the ViewPager2. Selecting a page records its position; on a later
 * frame the activity finds that page's player through ViewPager2's inner RecyclerView and starts
 * it. GSYVideoManager is paused, resumed and released with the activity, and Back first leaves
 * full screen.
 */
package com.a3733.gamebox.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import util.ActivityNavigator;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.video.VideoRecommendByIdAdapter;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendByIdRecyclerItemHolder;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频: the vertical video feed over the videos handed in (one video, or a game's video list), starting
 * at the tapped one.
 */
public class VideoRecommendByIdActivity extends BaseActivity {

    public ViewPager2 viewPager2;

    public int from;
    public Serializable video;
    public int position;
    public ArrayList<?> items;
    public int page;
    public VideoRecommendByIdAdapter adapter;

    /**
     * Single-video entry: no position, items or page extras, so those read back as 0 or null.
     */
    public static void start(Context context, int from, Serializable video) {
        Intent intent = new Intent(context, VideoRecommendByIdActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("video", video);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, int from, int position, Serializable video, List<?> items, int page) {
        Intent intent = new Intent(context, VideoRecommendByIdActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("position", position);
        intent.putExtra("video", video);
        // The copy is an ArrayList, which is Serializable, so any List can be sent. Its elements
        // must be Serializable, and onCreate requires them to be ListBean.
        intent.putExtra("items", new ArrayList<>(items));
        intent.putExtra("page", page);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    /**
     * Each missing int extra defaults to 0; a missing video or items extra reads back as null.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        video = (Serializable) intent.getSerializableExtra("video");
        position = intent.getIntExtra("position", 0);
        items = (ArrayList<?>) intent.getSerializableExtra("items");
        page = intent.getIntExtra("page", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager2 = findViewById(R.id.view_pager2);
        // items takes precedence over video. A lone video makes a one-entry list, so position is
        // forced to 0. With neither extra the feed starts empty. An element of another type fails
        // the cast with ClassCastException.
        List<JBeanVideoRecommendById.DataBean.ListBean> list = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                list.add((JBeanVideoRecommendById.DataBean.ListBean) item);
            }
        } else if (video != null) {
            list.add((JBeanVideoRecommendById.DataBean.ListBean) video);
            position = 0;
        }
        findViewById(R.id.ivSearch).setVisibility(View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((HMSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        adapter = new VideoRecommendByIdAdapter(this, list);
        // Vertical paging makes each swipe up or down move one whole video.
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(adapter);
        // Fires when the user settles on a page, or when setCurrentItem below changes the page.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int selected) {
                position = selected;
                // the holder of a newly selected page may not be laid out yet
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideo(selected);
                    }
                });
            }
        });
        // Jumps to the starting page without animation; for example, position 3 of a 10-item list
        // opens on the fourth video.
        viewPager2.setCurrentItem(position, false);
    }

    /**
     * Returns null while the activity is finishing, or when the page's holder is not currently
     * bound, in which case playVideo does nothing.
     */
    public final RecommendVideo findPlayer(int pos) {
        if (isFinishing()) {
            return null;
        }
        // ViewPager2 hosts its pages in a RecyclerView that is its first child.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        VideoRecommendByIdRecyclerItemHolder holder =
                (VideoRecommendByIdRecyclerItemHolder) recyclerView.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.getPlayer();
    }

    public final void playVideo(int pos) {
        RecommendVideo videoPlayer = findPlayer(pos);
        if (videoPlayer != null) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left full-screen playback; that press
        // then goes no further.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY player while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
