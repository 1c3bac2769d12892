/*
 * Attaches the five views of a VideoTabAdapter.VideoHolder to the matching ids inside an inflated
 * item layout, and detaches them again in unbind. The constructor looks up each id under the
 * source view and casts it to the field's type, so ButterKnife throws if any id is missing or has
 * another type. unbind works once per instance: it drops the stored holder before nulling the
 * fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class VideoTabAdapter$VideoHolder_ViewBinding implements Unbinder {
    public VideoTabAdapter.VideoHolder holder;

    @UiThread
    public VideoTabAdapter$VideoHolder_ViewBinding(VideoTabAdapter.VideoHolder holder, View source) {
        // Kept so that unbind can reach the same holder; a non-null value also marks the bindings
        // as live.
        this.holder = holder;
        holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        holder.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
        holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
        holder.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTabAdapter.VideoHolder holder = this.holder;
        if (holder == null) {
            // A second unbind finds the field already null and fails here instead of doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivUserAvatar = null;
        holder.tvUserNickName = null;
        holder.tvReport = null;
        holder.videoPlayer = null;
        holder.tvTitle = null;
    }
}
