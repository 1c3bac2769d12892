/*
 * Lists the .apk files found in the public Downloads folder and in the app's own external files
 * folder, and shows them by file name. Tapping a row hands three values to the selected listener:
 * the file's path, the path of an icon PNG and a label. The label and icon come from parsing the
 * archive with the package manager. When parsing fails, the file name is used as the label and an
 * empty icon path is passed. The icon is written through UpChooseAppFragment.saveIcon.
 */
package com.a3733.gamebox.ui.up.tab;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpChooseApkFragment extends BaseFragment {

    /**
     * Read when a row is tapped, not when the list is built, so it can be set after the view
     * exists; while it is null, taps do nothing.
     */
    public UpChooseAppActivity.OnItemSelectedListener onItemSelectedListener;

    public static UpChooseApkFragment newInstance() {
        return new UpChooseApkFragment();
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_choose_list;
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        final List<File> apks = new ArrayList<>();
        // Depth 2 searches Downloads itself plus two levels of subfolders; depth 3 on the app's
        // folder reaches one level deeper.
        findApks(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apks, 2);
        findApks(activity.getExternalFilesDir(null), apks, 3);
        // The names list holds the entries in the same order as apks, so a row's position indexes
        // both lists.
        final List<String> names = new ArrayList<>();
        for (File apk : apks) {
            names.add(apk.getName());
        }
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (onItemSelectedListener != null) {
                String path = apks.get(position).getAbsolutePath();
                PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(path, 0);
                if (info != null) {
                    // The parsed info does not point at the archive by itself; setting both source
                    // paths lets the label and icon be loaded from this file.
                    info.applicationInfo.sourceDir = path;
                    info.applicationInfo.publicSourceDir = path;
                }
                // On a failed parse the label falls back to the file name, e.g. "game.apk", and
                // the icon path is "".
                onItemSelectedListener.onItemSelected(path, info == null ? "" : UpChooseAppFragment.saveIcon(activity, info.applicationInfo),
                        info == null ? names.get(position) : String.valueOf(info.applicationInfo.loadLabel(activity.getPackageManager())));
            }
        });
    }

    /**
     * Recursive search: each folder level lowers depth by one, and a folder reached at depth -1 is
     * not read. A null folder, or one whose listing returns null, adds nothing. The match on the
     * ".apk" ending ignores case, so "GAME.APK" counts. Files are added in listing order,
     * unsorted.
     */
    private static void findApks(File dir, List<File> out, int depth) {
        if (dir == null || depth < 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findApks(file, out, depth - 1);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                out.add(file);
            }
        }
    }
}
