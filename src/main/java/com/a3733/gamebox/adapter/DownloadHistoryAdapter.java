/*
 * Shows the download tasks from DownloadManager as a RecyclerView list, leaving out those that
 * SdkLifecycle.shouldHide rejects. refreshDatas rebuilds the shared downloads list, which
 * getItemCount and onBindViewHolder read by position, so it must run before the adapter is
 * notified. Each row shows an icon, a name, info text and a progress bar with a size and percent
 * line. updateViewHolder fills that line on bind and again on each state change the row's
 * DownloadButton reports through ViewHolderButtonListener. A throttled more button opens a tools
 * dialog to delete the task or to uninstall the app when it is installed.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.DialogUtils;
import util.FormatUtils;

import manager.SdkLifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadHistoryAdapter extends RecyclerView.Adapter<DownloadHistoryAdapter.ViewHolder> {

    public final Activity activity;
    public final boolean canOpenDetail;
    /**
     * Filtered copy of the manager's tasks, where the adapter position indexes into it; only
     * refreshDatas refills it.
     */
    public final List<DownloadInfo> downloads = new ArrayList<>();

    public DownloadHistoryAdapter(Activity activity, boolean canOpenDetail) {
        this.activity = activity;
        this.canOpenDetail = canOpenDetail;
        // Filled here so the first layout pass already has rows without a notify call.
        refreshDatas();
    }

    public final void updateViewHolder(DownloadInfo downloadInfo, ViewHolder holder) {
        // Both sizes fall back to 0 for a null info, which lands in the not-started branch below.
        long curFileSize = downloadInfo == null ? 0 : downloadInfo.getDownloadLength();
        long totalSize = downloadInfo == null ? 0 : downloadInfo.getTotalLength();
        String currentStr = FormatUtils.formatSize(curFileSize);
        String totalStr = FormatUtils.formatSize(totalSize);

        holder.progressBar.setProgress(DownloadButton.getPercent(downloadInfo));
        // A total of 0 means no size is known yet, so no size text is built.
        if (totalSize > 0) {
            String percentStr = " (" + DownloadButton.getPercentStr(downloadInfo) + ")";
            // A finished download shows its size once, as currentStr followed by the bracketed
            // percent; otherwise both sizes are joined by a slash, as current/total (percent).
            if (totalSize == curFileSize) {
                holder.tvInfo2.setText(String.format("%s%s", currentStr, percentStr));
            } else {
                holder.tvInfo2.setText(String.format("%s/%s%s", currentStr, totalStr, percentStr));
            }
        } else {
            holder.tvInfo2.setText(R.string.not_started);
        }
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    /**
     * Handed to each row's DownloadButton, so progress the button reports redraws this holder's
     * progress bar and size line.
     */
    public class ViewHolderButtonListener implements DownloadButton.DownloadStateListener {

        public final ViewHolder holder;

        public ViewHolderButtonListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onStateChanged(DownloadInfo downloadInfo) {
            if (holder != null) {
                updateViewHolder(downloadInfo, holder);
            }
        }
    }

    @NonNull
    @Override
    public DownloadHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_app_manager_up, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadInfo downloadInfo = downloads.get(position);
        // A null entry leaves the row's views unchanged.
        if (downloadInfo == null) return;

        // The icon is drawn with rounded corners of radius 12, with a placeholder shape until it
        // loads.
        ImageLoader.loadRounded(activity, downloadInfo.getIconUrl(), holder.ivGameIcon,
                12.0F, R.drawable.shape_place_holder);
        holder.tvGameName.setText(downloadInfo.getGameName());
        holder.tvInfo1.setText(downloadInfo.getInfoText());

        updateViewHolder(downloadInfo, holder);

        // The button is set up from a BeanGame built from the task, and the same game object is
        // passed to the detail screen below.
        BeanGame game = DownloadManager.toBeanGame(downloadInfo);
        holder.downloadButton.init(activity, game);

        // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
        // double tap opens one dialog.
        RxView.clicks(holder.btnMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    private void onDeleteClicked(DownloadInfo downloadInfo, Object o) throws Exception {
                        if (ActivityNavigator.isInvalid(activity)) return;

                        // The task is removed by its key and the list rebuilt, and only then is
                        // the adapter notified, so the item count matches the new data; the dialog
                        // is closed last.
                        DownloadManager.getInstance().removeTask(downloadInfo.getTaskKey());
                        refreshDatas();
                        notifyDataSetChanged();
                        DialogUtils.dismiss();
                    }

                    private void onUninstallClicked(DownloadInfo downloadInfo, Object o) throws Exception {
                        if (ActivityNavigator.isInvalid(activity)) return;

                        AppUtils.uninstall(activity, downloadInfo.getPackageName());
                        DialogUtils.dismiss();
                    }

                    private void showToolsDialog(DownloadInfo downloadInfo, Window window) {
                        TextView tvDelete = window.findViewById(R.id.tvDelete);
                        TextView tvUninstall = window.findViewById(R.id.tvUninstall);

                        // The uninstall entry is shown only when the task's package is installed
                        // on the device.
                        boolean isInstalled = AppUtils.isInstalled(activity, downloadInfo.getPackageName());
                        tvUninstall.setVisibility(isInstalled ? View.VISIBLE : View.GONE);

                        RxView.clicks(tvDelete)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(o -> onDeleteClicked(downloadInfo, o));

                        RxView.clicks(tvUninstall)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(o -> onUninstallClicked(downloadInfo, o));
                    }

                    @Override
                    public void accept(Object o) {
                        if (ActivityNavigator.isInvalid(activity)) return;

                        try {
                            // The layout callback receives the dialog's window, from which the
                            // delete and uninstall entries are looked up and wired.
                            DialogUtils.showDialog(activity, R.layout.dialog_app_manager_tools, window -> {
                                showToolsDialog(downloadInfo, window);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        if (canOpenDetail) return;

                        GameDetailActivity.start(activity, game, holder.ivGameIcon);
                    }

                });
    }

    public void refreshDatas() {
        // Cleared first, so a null task list from the manager leaves the adapter empty; callers
        // other than the constructor must notify the adapter afterwards, as onDeleteClicked does.
        downloads.clear();

        List<DownloadInfo> list = DownloadManager.getInstance().getAllTasks();
        if (list != null) {
            // Keep only the downloads the filter does not exclude
            List<DownloadInfo> kept = new ArrayList<>();
            for (DownloadInfo downloadInfo : list) {
                if (!SdkLifecycle.shouldHide(downloadInfo)) kept.add(downloadInfo);
            }

            // Kept tasks are gathered first and added in one call, keeping the manager's order.
            downloads.addAll(kept);
        }
    }

    /**
     * Its fields are filled through DownloadHistoryAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View view) {
            super(view);
            // Binding must come before the next line, since downloadButton stays null until then.
            ButterKnife.bind(this, view);
            downloadButton.setExternalListener(new ViewHolderButtonListener(this));
            // The row's own uninstall button stays hidden; uninstalling is done through the tools
            // dialog.
            btnUninstall.setVisibility(View.GONE);
        }
    }
}
