/*
 * Binds the recommended-game holder's icon, title and download button fields to the row's views by
 * id, and clears them on unbind. A lookup fails at construction if its view is missing or has
 * another class. unbind nulls the holder reference first, so a second call throws.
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
import com.a3733.gamebox.download.DownloadButton;

public class CwbGameReCommendAdapter$GameViewHolder_ViewBinding implements Unbinder {

    public CwbGameReCommendAdapter.GameViewHolder holder;

    @UiThread
    public CwbGameReCommendAdapter$GameViewHolder_ViewBinding(CwbGameReCommendAdapter.GameViewHolder holder, View view) {
        super();

        this.holder = holder;

        holder.ivGameIcon = Utils.findRequiredViewAsType(view, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
        holder.tvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_title, "field 'tvGameName'", TextView.class);
        // The download button is looked up as the app's DownloadButton, so the layout must use
        // that view class under this id.
        holder.downloadButton = Utils.findRequiredViewAsType(view, R.id.download_button, "field 'downloadButton'", DownloadButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CwbGameReCommendAdapter.GameViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivGameIcon = null;
        holder.tvGameName = null;
        holder.downloadButton = null;
    }

}
