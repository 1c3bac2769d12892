/*
 * Lists games with their download state. Each row shows the icon, the title, download info text
 * and a progress bar. A row tap opens the game detail screen unless manageMode is set. Each
 * holder's DownloadButton reports download state changes to a HolderDownloadListener tied to that
 * holder, which calls bindProgress to refresh the bar and the size text. onBind sets the row's
 * initial state from the DownloadManager record, or from a fresh info object built from the game
 * when no record exists.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.FormatUtils;

import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpdateAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * When true, row taps do nothing instead of opening the game detail.
     */
    public boolean manageMode;

    public UpdateAdapter(Activity activity, boolean manageMode) {
        super(activity);
        this.manageMode = manageMode;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.item_app_manager_up);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnUninstall)
        TextView btnUninstall;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These buttons are hidden once, when the holder is created, and onBind never shows
            // them again.
            btnUninstall.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);

            // One listener per holder lets download updates write to this holder's views,
            // whichever game it is bound to at the time.
            downloadButton.setExternalListener(new HolderDownloadListener(this));
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // The record is looked up by game id. A null result means this game has no download
            // record.
            DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(game.getId());
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
            if (info != null) {
                tvInfo1.setText(info.getInfoText());
                progressBar.setProgress(DownloadButton.getPercent(info));
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // With no record, a new info object is built from the game only to produce its
                // text, and the game size fills the second line.
                tvInfo1.setText(DownloadManager.createDownloadInfo(game).getInfoText());
                tvInfo2.setText(game.getSizeA());
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
            downloadButton.init(activity, game);

            RxView.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!manageMode) {
                                GameDetailActivity.start(activity, game, ivGameIcon);
                            }
                        }
                    });
        }
    }

    /**
     * A null info leaves the row unchanged. Otherwise the bar and the second text line are
     * refreshed.
     */
    public final void bindProgress(DownloadInfo info, ViewHolder holder) {
        if (info != null) {
            long csize = info.getDownloadLength();
            long size = info.getTotalLength();

            String csizeStr = FormatUtils.formatSize(csize);
            String sizeStr = FormatUtils.formatSize(size);
            holder.progressBar.setProgress(DownloadButton.getPercent(info));
            holder.progressBar.setVisibility(View.VISIBLE);
            // With a known total, the text is "downloaded/total (percent)" while in progress, for
            // example 5 MB of 10 MB. Once downloaded equals total, it is just "downloaded
            // (percent)". A total of zero or less shows only the formatted total.
            if (size > 0) {
                String percent = " (" + DownloadButton.getPercentStr(info) + ")";
                String progress;
                if (size == csize) {
                    progress = String.format("%s%s", csizeStr, percent);
                } else {
                    progress = String.format("%s/%s%s", csizeStr, sizeStr, percent);
                }
                holder.tvInfo2.setText(progress);
            } else {
                holder.tvInfo2.setText(String.format("%s", sizeStr));
            }
        }
    }

    public class HolderDownloadListener implements DownloadButton.DownloadStateListener {

        public ViewHolder holder;

        public HolderDownloadListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onStateChanged(DownloadInfo info) {
            // The holder is only ever set through the constructor, so this check covers a listener
            // that was built with a null holder.
            if (holder != null)
                bindProgress(info, holder);
        }
    }
}
