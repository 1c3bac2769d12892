/*
 * Plays one game video on a black background with the platform VideoView and MediaController, and
 * closes itself when playback ends. The video object travels as a serializable extra, and a
 * missing one closes the screen at once. Playback pauses with the activity and is stopped before
 * the activity is destroyed.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.luhaoming.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanGame;

public class VideoPlayerActivity extends BasicActivity {

    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_SHOW_TITLE = "show_title";

    public BeanGame.VideoBean video;
    public boolean showTitle;
    public VideoView videoView;

    public static void start(Activity activity, View clickView, BeanGame.VideoBean video, boolean showTitle) {
        // A null video or an empty url returns without feedback and opens nothing.
        if (video == null || TextUtils.isEmpty(video.getUrl())) {
            return;
        }
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the check just below handles that case.
        video = (BeanGame.VideoBean) getIntent().getSerializableExtra(EXTRA_VIDEO);
        showTitle = getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, false);
        if (video == null) {
            finish();
            return;
        }
        // The title is set only when asked for and non-empty; otherwise the default title stays.
        if (showTitle && !TextUtils.isEmpty(video.getTitle())) {
            setTitle(video.getTitle());
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // Full width, natural height and centered, so any space left over shows the black frame.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controller = new MediaController(this);
        // Anchored to the video so the playback controls appear over it.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        // Finishing on completion closes the screen after one play, with no loop.
        videoView.setOnCompletionListener(mp -> finish());
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null guard covers the early finish in onCreate, where the view was never created.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the media player before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
