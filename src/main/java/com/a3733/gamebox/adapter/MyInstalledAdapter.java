/*
 * Lists the device's installed packages in a RecyclerView. The refresh method loads them on an IO
 * thread through AppUtils and refills the shared installedPackages list on the main thread. Each
 * bound row then shows the icon, label, package name, an AppUtils status and the APK file size.
 * Tapping the open button launches that app, and tapping the row opens GameDetailActivity with a
 * BeanGame built from the row's values. Until refresh completes the list is empty and no rows
 * show.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.AppUtils;
import util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyInstalledAdapter  extends RecyclerView.Adapter<MyInstalledAdapter.ViewHolder> {

    public Activity activity;
    public PackageManager packageManager;
    /**
     * Refresh clears and refills this same list rather than replacing it; the field is public, so
     * getItemCount still guards against null.
     */
    public List<PackageInfo> installedPackages = new ArrayList<>();

    public MyInstalledAdapter(Activity activity) {
        this.activity = activity;
        packageManager = activity.getPackageManager();
    }

    @Override
    public int getItemCount() {
        return installedPackages == null ? 0 : installedPackages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PackageInfo packageInfo = installedPackages.get(position);

        Drawable applicationIcon = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        holder.ivGameIcon.setImageDrawable(applicationIcon);

        final CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
        holder.tvGameName.setText(applicationLabel);
        holder.tvInfo1.setText(packageInfo.packageName);
        String appStatus = AppUtils.getAppStatus(activity, packageInfo.packageName);
        holder.tvInfo2.setText(appStatus);
        // The size is the byte length of the APK at publicSourceDir; File.length gives 0 when the
        // file cannot be read, so such a row shows a zero size.
        final String sizeText = FormatUtils.formatSize(new File(packageInfo.applicationInfo.publicSourceDir).length());
        holder.tvInfo3.setText(sizeText);

        // throttleFirst passes the first click and drops any others in the next 500 ms, so a quick
        // double tap launches only once.
        RxView.clicks(holder.btnOpen).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // getLaunchIntentForPackage returns null for a package without a
                            // launcher entry; addFlags then throws, the catch only prints it, and
                            // the tap does nothing.
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The detail screen gets only the title, package name and size text from
                        // this row; every other BeanGame field keeps its default.
                        BeanGame game = new BeanGame();
                        game.setTitle(String.valueOf(applicationLabel));
                        game.setPackageName(packageInfo.packageName);
                        game.setSizeA(sizeText);
                        GameDetailActivity.start(activity, game);
                    }
                });
    }

    @Override
    public MyInstalledAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_installed, parent, false);
        return new MyInstalledAdapter.ViewHolder(view);
    }

    public void refresh(final Action callback) {
        // Loads the installed packages off the main thread, then updates the list on it
        Observable.create(new ObservableOnSubscribe<List<PackageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageInfo>> emitter) throws Exception {
                emitter.onNext(AppUtils.loadInstalledPackages(activity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> list) throws Exception {
                        // Clearing and refilling in place on the main thread keeps the adapter
                        // reading the same list object, and notifyDataSetChanged redraws every
                        // row.
                        installedPackages.clear();
                        installedPackages.addAll(list);
                        notifyDataSetChanged();
                    }
                }, Functions.ERROR_CONSUMER, callback);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.tvInfo3)
        TextView tvInfo3;
        @BindView(R.id.btnOpen)
        TextView btnOpen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
