package plugin;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.appinfo.AppInfo;

/** Turns the packages installed in the sandbox into the app list the sandbox page shows. */
public class AppListLoader {

    /**
     * Keeps the sandbox's own order (recently used first) unless sortByName is set, which callers
     * set while there is no launch record yet.
     */
    public static List<AppInfo> loadApps(PackageManager pm, List<PackageInfo> packages, boolean sortByName) {
        List<AppInfo> apps = new ArrayList<>();
        // A null package list gives an empty list, never null.
        if (packages == null) {
            return apps;
        }
        for (PackageInfo pkg : packages) {
            // Entries without a package name are skipped.
            if (pkg == null || pkg.packageName == null) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.packageName = pkg.packageName;
            app.packageInfo = pkg;
            app.version = pkg.versionName;
            app.versionCode = pkg.versionCode;
            // Every entry is recorded under user 0.
            app.userId = 0;
            ApplicationInfo info = pkg.applicationInfo;
            if (info != null) {
                app.appName = String.valueOf(info.loadLabel(pm));
                app.appIcon = info.loadIcon(pm);
                app.apkPath = info.sourceDir;
                app.dataDir = info.dataDir;
            } else {
                // Without application info the package name stands in, so every entry has a name
                // to show and sort by.
                app.appName = pkg.packageName;
            }
            apps.add(app);
        }
        if (sortByName) {
            // Collator orders names by the default locale's rules rather than by character codes.
            final Collator collator = Collator.getInstance();
            Collections.sort(apps, (a, b) -> collator.compare(a.appName, b.appName));
        }
        return apps;
    }
}
