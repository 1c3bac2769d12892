/*
 * Lets the user pick a phone app to add to the sandbox. onCreate builds a four-column grid and
 * fills it once from phoneApps(), whose PackageInfo list AppListLoader turns into AppInfo items. A
 * tap on an item calls addToSandbox, which installs the package through SandboxMagic, posts the
 * AppInfo on RxBus, shows a toast and closes the screen.
 */
package com.a3733.cwbgamebox.ui.gameLibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appinfo.AppInfo;
import bus.RxBus;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import plugin.AppListLoader;
import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.gamebox.R;
import com.a3733.gamebox.databinding.ItemSandboxMyAppBinding;
import com.a3733.gamebox.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** Lists the games installed on the phone; the one tapped is added to the sandbox. */
public class AddSandBoxGameActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AddSandBoxGameActivity.class);
        ActivityNavigator.start(context, intent);
    }

    public AppAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sandbox_game;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("添加游戏");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AppAdapter();
        // The footer is turned off because the list is filled in a single call below and nothing
        // loads more.
        adapter.setEnableFooter(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.addItems(AppListLoader.loadApps(getPackageManager(), phoneApps(), true), true);
    }

    /** The phone's own launchable apps that are not in the sandbox yet. */
    private List<PackageInfo> phoneApps() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Skips, in order: this app itself, packages SandboxMagic already treats as sandboxed,
            // packages whose applicationInfo has FLAG_SYSTEM set (a null applicationInfo passes
            // this test), and packages with no launch intent. For example, a preinstalled system
            // app with a launcher icon is still dropped. getInstalledPackages only lists packages
            // visible to this app under the platform's package-visibility rules.
            if (getPackageName().equals(info.packageName) || SandboxMagic.INSTANCE.isSandboxPackage(info.packageName)
                    || (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            list.add(info);
        }
        return list;
    }

    public void addToSandbox(AppInfo app) {
        // installApp is called before the post, so listeners receive the AppInfo only after
        // installApp has returned.
        SandboxMagic.INSTANCE.installApp(app.packageName);
        // The game library's sandbox item listens for AppInfo and shows the new app.
        RxBus.getDefault().post(app);
        ToastUtils.show(this, R.string.sandbox_added);
        // The screen closes after one pick, so each visit adds a single app.
        finish();
    }

    public class AppAdapter extends BaseVBAdapter<AppInfo> {

        public AppAdapter() {
            super(AddSandBoxGameActivity.this);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            // The binding created here belongs to this holder and is reused for every position it
            // is bound to.
            ItemSandboxMyAppBinding binding = getBinding(parent, R.layout.item_sandbox_my_app);
            return new HMBaseViewHolder(binding.getRoot()) {
                @Override
                public void onBind(int position) {
                    AppInfo app = getItem(position);
                    binding.ivIcon.setImageDrawable(app.appIcon);
                    binding.tvName.setText(app.appName);
                    // The item layout's update button is hidden because this list only adds apps.
                    binding.sBoxUpdateBtn.setVisibility(android.view.View.GONE);
                    // A new listener is set on each bind and captures this position's AppInfo, so
                    // a recycled view never adds the app it showed before.
                    itemView.setOnClickListener(v -> addToSandbox(app));
                }
            };
        }
    }
}
