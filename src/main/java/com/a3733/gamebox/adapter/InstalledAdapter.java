/*
 * refresh loads the installed packages on an io thread. On the main thread it clears the check
 * state, replaces the items and calls onDone, which also runs on failure. onBind fills each row
 * from its PackageInfo and wires three inputs that share state: isShowCheckBox decides whether a
 * tap toggles the box or launches the app, isLong makes the long press a one-shot switch into
 * batch mode, and mCheckStateMap records checks by adapter position. Each check change, and the
 * switch into batch mode, sends the currently checked package names to the listener with batchMode
 * true. Within this class, only the two setters turn batch mode back off.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;

import app.adpopup.AppUtils;
import util.ActivityNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The apps installed on the device: icon, name and version; a tap opens the app. A long press
 * starts batch uninstall: each row gets a check box, and the packages checked so far go to the
 * BatchDeleteListener.
 */
public class InstalledAdapter extends HMBaseAdapter<PackageInfo> {

    private final boolean isWebApp;
    /**
     * Set true by the first long press. While it stays true, later long presses return false and
     * change nothing.
     */
    private boolean isLong;
    /**
     * Read on every bind to show or hide the check box, and on every tap to choose toggling over
     * launching.
     */
    private boolean isShowCheckBox;
    /**
     * Keys are adapter positions, not package names, so the map only fits the list it was filled
     * against; refresh and entering batch mode both clear it. A missing key reads as unchecked.
     */
    private final Map<Integer, Boolean> mCheckStateMap = new HashMap<>();
    private BatchDeleteListener batchDeleteListener;

    public InstalledAdapter(Activity activity, boolean isWebApp) {
        super(activity);
        this.isWebApp = isWebApp;
    }

    public interface BatchDeleteListener {
        /**
         * mList holds the package names checked at the moment of the call. It can be empty, as it
         * always is right after the long press that starts batch mode.
         */
        void batchDelete(boolean batchMode, List<String> mList);
    }

    public void setOnBatchDelete(BatchDeleteListener listener) {
        this.batchDeleteListener = listener;
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }

    public void setIsShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
    }

    /**
     * Returns the live map itself, so changes made by the caller show in the rows on their next
     * bind.
     */
    public Map<Integer, Boolean> getmCheckStateMap() {
        return mCheckStateMap;
    }

    /**
     * Reads the installed apps off the main thread, shows them, then runs onDone on the main thread.
     */
    public void refresh(final Action onDone) {
        // The package query runs on an io thread, and the result is delivered on the main thread,
        // where the adapter's items and map are changed.
        Observable.fromCallable(new Callable<List<PackageInfo>>() {
                    @Override
                    public List<PackageInfo> call() {
                        return AppUtils.loadInstalledPackages(mActivity);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PackageInfo>>() {
                    @Override
                    public void accept(List<PackageInfo> list) throws Exception {
                        // Cleared before the new items arrive, because position keys from the old
                        // list would point at different packages.
                        mCheckStateMap.clear();
                        addItems(list, true);
                        onDone.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onDone runs on error too, so the caller hears back either way; in that
                        // case the old items and checks stay as they were.
                        onDone.run();
                    }
                });
    }

    /**
     * Keeps the entries that are TRUE and whose position gives a non-null item, and skips false
     * entries and null items. The order follows the HashMap, not the list, e.g. {0=true, 2=false,
     * 5=true} yields the names at positions 0 and 5.
     */
    private List<String> checkedPackages() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : mCheckStateMap.entrySet()) {
            PackageInfo info = getItem(entry.getKey());
            if (Boolean.TRUE.equals(entry.getValue()) && info != null) {
                list.add(info.packageName);
            }
        }
        return list;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_installed));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvVersion;
        private final CheckBox cbCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvVersion = itemView.findViewById(R.id.tvVersion);
            cbCheck = itemView.findViewById(R.id.cbCheck);
        }

        @Override
        public void onBind(final int position) {
            final PackageInfo info = getItem(position);
            PackageManager pm = mActivity.getPackageManager();
            // applicationInfo can be null. Then the package name is shown as the title, and the
            // icon is cleared so a recycled row keeps no old icon.
            if (info.applicationInfo != null) {
                ivIcon.setImageDrawable(info.applicationInfo.loadIcon(pm));
                tvTitle.setText(info.applicationInfo.loadLabel(pm));
            } else {
                ivIcon.setImageDrawable(null);
                tvTitle.setText(info.packageName);
            }
            tvVersion.setText(info.versionName);
            cbCheck.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
            // The old listener is removed first; otherwise setChecked below would fire the
            // previous binding's listener and write its position into the map.
            cbCheck.setOnCheckedChangeListener(null);
            cbCheck.setChecked(Boolean.TRUE.equals(mCheckStateMap.get(position)));
            // Records the check under this bind's position, then reports the full current
            // selection rather than just this change.
            cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mCheckStateMap.put(position, isChecked);
                if (batchDeleteListener != null) {
                    batchDeleteListener.batchDelete(true, checkedPackages());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In batch mode a tap toggles the box, which runs the check listener above,
                    // instead of launching the app.
                    if (isShowCheckBox) {
                        cbCheck.setChecked(!cbCheck.isChecked());
                        return;
                    }
                    // getLaunchIntentForPackage returns null for a package with no launcher entry,
                    // and then the tap does nothing.
                    Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(info.packageName);
                    if (intent != null) {
                        ActivityNavigator.startIntent(mActivity, intent);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false once in batch mode leaves the long press unconsumed.
                    if (isLong) {
                        return false;
                    }
                    isLong = true;
                    isShowCheckBox = true;
                    // Batch mode starts with nothing checked, and notifyDataSetChanged rebinds
                    // every row so that all check boxes appear.
                    mCheckStateMap.clear();
                    notifyDataSetChanged();
                    if (batchDeleteListener != null) {
                        batchDeleteListener.batchDelete(true, checkedPackages());
                    }
                    return true;
                }
            });
        }
    }
}
