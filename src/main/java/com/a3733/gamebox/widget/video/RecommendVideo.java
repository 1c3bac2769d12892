package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The player of a recommended-video item, with its cover image loaded from a URL. */
public class RecommendVideo extends StandardGSYVideoPlayer {

    public RecommendVideo(Context context) {
        super(context);
    }

    public RecommendVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int placeholderRes) {
        // The placeholder shows while loading and stays if the load fails.
        Glide.with(getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(getThumbImageView());
    }
}
