/*
 * Reuses the nickname dialog to rename a plugin app. The constructor prefills the current alias
 * and limits it to 30 characters. On commit, an empty name is rejected with a toast; any other
 * name is saved through PluginAppLoader, then the dialog closes and the listener gets true. Cancel
 * only dismisses and does not call the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import util.ToastUtils;

import app.cloud.PluginAppLoader;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PluginAliasSettingDialog extends SetNicknameDialog {

    private String packageName;
    private int pluginId;
    private String nickname;

    private AliasSettingListener listener;

    public PluginAliasSettingDialog(Activity activity, String packageName, int pluginId, String nickname, AliasSettingListener listener) {
        super(activity);
        this.packageName = packageName;
        this.pluginId = pluginId;
        this.nickname = nickname;

        // The filter is installed before the text is set, so an existing alias longer than 30
        // characters is cut to 30 when it is prefilled.
        edtNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        edtNickname.setText(this.nickname);
        this.listener = listener;

        TextView tvError = findViewById(R.id.tvError);
        // Reuses the error line to state the same 30-character limit that the filter enforces.
        tvError.setText("注：最多输入30个字");
    }

    @Override
    public String getTitle() {
        return activity.getResources().getString(R.string.plugin_alias_settings);
    }

    @Override
    public void bindClicks() {
        RxView.clicks(btnCommit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String nickname = edtNickname.getText().toString();
                        if (TextUtils.isEmpty(nickname)) {
                            ToastUtils.show(activity, "名称不能为空");
                        } else {
                            // 修改插件别名
                            PluginAppLoader.INSTANCE.setAlias(packageName, pluginId, nickname);

                            ToastUtils.show(activity, "名称设置成功");
                            dismiss();
                            // The listener is called only after a successful save, and only once
                            // the dialog has been dismissed.
                            listener.onResult(true);
                        }
                    }

                });
        RxView.clicks(btnCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }

                });
    }

    public interface AliasSettingListener {
        void onResult(boolean success);
    }
}
