/*
 * Lists the installed packages returned by AppUtils.loadInstalledPackages, one row per package
 * label. Tapping a row passes three values to the selected listener: the package's installed APK
 * path (sourceDir), an icon PNG path and the label. saveIcon renders any application's icon to a
 * PNG in the cache folder, and the APK file tab uses it too.
 */
package com.a3733.gamebox.ui.up.tab;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.up.UpChooseAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UpChooseAppFragment extends BaseFragment {

    /**
     * Checked on each tap; while it is null, rows can be tapped without effect.
     */
    public UpChooseAppActivity.OnItemSelectedListener onItemSelectedListener;

    public static UpChooseAppFragment newInstance() {
        return new UpChooseAppFragment();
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
        PackageManager pm = activity.getPackageManager();
        // The packages and names lists share indices: the label at a row's position belongs to the
        // package at the same position.
        final List<PackageInfo> packages = AppUtils.loadInstalledPackages(activity);
        final List<String> names = new ArrayList<>();
        for (PackageInfo info : packages) {
            names.add(String.valueOf(info.applicationInfo.loadLabel(pm)));
        }
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (onItemSelectedListener != null) {
                PackageInfo info = packages.get(position);
                // The icon file is written at tap time, on the thread handling the click, each
                // time a row is picked.
                onItemSelectedListener.onItemSelected(info.applicationInfo.sourceDir, saveIcon(activity, info.applicationInfo),
                        names.get(position));
            }
        });
    }

    /** Saves the app's icon as a PNG in the cache, the icon file the form uploads; "" when it cannot be written. */
    static String saveIcon(Context context, ApplicationInfo info) {
        Drawable icon = info.loadIcon(context.getPackageManager());
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap valid, e.g.
        // -1 × -1 becomes a 1 × 1 bitmap.
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bounds must match the bitmap so the icon is drawn scaled to fill it.
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        // The file is named after the package, so picking the same app again overwrites its
        // earlier PNG.
        File file = new File(context.getCacheDir(), info.packageName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the caller gets "" in place of a path and passes that on to the
            // listener.
            return "";
        }
        return file.getPath();
    }
}
