/*
 * Lists BeanPermission items in a full-width dialog anchored to the bottom of the screen, with a
 * title chosen by a flag. The constructor sets up the window, the recycler view with its adapter,
 * and a throttled close button. show then displays the dialog, picks the title and hands the items
 * to the adapter.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PermissionListAdapter;
import com.a3733.gamebox.bean.BeanPermission;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionListDialog extends Dialog {

    private Activity activity;
    private HMRecyclerView recyclerView;
    private TextView titleView;
    private PermissionListAdapter adapter;

    @SuppressLint("CheckResult")
    public PermissionListDialog(@NonNull Activity activity) {
        super(activity, R.style.DialogStyleBottom);

        this.activity = activity;
        setContentView(R.layout.dialog_permission_list);
        // The list, the title view and the adapter are looked up only when a window exists, and
        // show depends on all three being set.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width is stretched to the full screen, while the height keeps whatever the
            // window attributes already held.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);

            recyclerView = findViewById(R.id.rvList);
            titleView = findViewById(R.id.tvTitle);
            adapter = new PermissionListAdapter(this.activity);
            recyclerView.setAdapter(adapter);
        }

        RxView.clicks(findViewById(R.id.iv_close))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * Defaults to flag 0, which selects the permission title.
     */
    public void show(List<BeanPermission> itemList) {
        show(0, itemList);
    }

    /**
     * @param flag 0权限、1备案
     * @param itemList 数据
     */
    public void show(int flag, List<BeanPermission> itemList) {
        // The dialog is shown before its content is filled. Flag 0 gives the permission title and
        // any other value gives the filing-info title, so flag 1 and flag 2 both show 游戏备案信息详情.
        super.show();

        if (flag == 0) {
            titleView.setText("该应用需要访问以下权限");
        } else {
            titleView.setText("游戏备案信息详情");
        }
        adapter.addItems(itemList, true);
    }
}
