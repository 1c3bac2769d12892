// Stands in for the app sandbox engine (com.sqbox.lib): keeps the apps added to the sandbox and opens one through its normal launch intent.
package com.sqbox.lib.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SandBoxCore {

    private static final String PREFS = "sandbox_core";
    private static final String KEY_APPS = "apps";

    private static final SandBoxCore INSTANCE = new SandBoxCore();

    public static SandBoxCore get() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private List<String> apps(Context context) {
        return new ArrayList<>(prefs(context).getStringSet(KEY_APPS, new LinkedHashSet<>()));
    }

    /**
     * Nothing is installed into a sandbox and userId is ignored: the name only joins one list in
     * SharedPreferences, shared by every user id, and isInstalled and getPackageInfo still need
     * the app to be on the device itself.
     */
    public void installPackageAsUser(Context context, String packageName, int userId) {
        Set<String> apps = new LinkedHashSet<>(apps(context));
        apps.add(packageName);
        prefs(context).edit().putStringSet(KEY_APPS, apps).apply();
    }

    public void uninstallPackageAsUser(Context context, String packageName, int userId) {
        Set<String> apps = new LinkedHashSet<>(apps(context));
        apps.remove(packageName);
        prefs(context).edit().putStringSet(KEY_APPS, apps).apply();
    }

    public boolean isInstalled(Context context, String packageName, int userId) {
        return packageName != null && apps(context).contains(packageName) && getPackageInfo(context, packageName, userId) != null;
    }

    /** The added apps that are still on the device. */
    public List<PackageInfo> getInstalledPackages(Context context, int userId) {
        List<PackageInfo> list = new ArrayList<>();
        for (String packageName : apps(context)) {
            PackageInfo info = getPackageInfo(context, packageName, userId);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public PackageInfo getPackageInfo(Context context, String packageName, int userId) {
        if (packageName == null || !apps(context).contains(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean launchApk(Context context, String packageName, int userId) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
