/*
 * An app-update prompt showing size, version, release notes and channel name, with update and
 * cancel buttons whose outcomes go to an optional UpgradeCallback. The cancelable flag controls
 * both the back key and the cancel button. When it is false, back cannot close the dialog and the
 * cancel button is hidden. Update never dismisses the dialog itself; it only hands the dialog to
 * the callback.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import manager.UserManager;
import manager.ChannelManager;

import com.a3733.gamebox.R;
import com.blankj.utilcode.util.AppUtils;

public class UpgradeDialog extends Dialog implements View.OnClickListener{
    public View contentView;
    public boolean cancelable;
    public UpgradeCallback callback;
    public UpgradeDialog(@NonNull Context context, String size, String version, String info, boolean cancelable) {
        super(context, R.style.dialog_sweet_alert);
        this.cancelable = cancelable; //false时为强制更新
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_up, null);
        setContentView(contentView);
        TextView tvSize = contentView.findViewById(R.id.tvSize);
        TextView tvVersion = contentView.findViewById(R.id.tvVersion);
        TextView tvChannel = contentView.findViewById(R.id.tvChannel);
        TextView tvInfo = (TextView)contentView.findViewById(R.id.tvInfo);
        Button btnCancel = (Button)contentView.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button)contentView.findViewById(R.id.btnUpdate);
        btnCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        // The channel name is shown as-is unless a logged-in official user has a suffix that is
        // non-empty and not "empty". For example, name "A" with suffix "B" becomes "A(B)".
        String channelName = ChannelManager.getInstance().getChannelName();
        if(UserManager.getInstance().isLogin() && UserManager.getInstance().getUser().getIsOfficial()){
            String channelSuffix = ChannelManager.getInstance().getChannelSuffix(context);
            if(!TextUtils.isEmpty(channelSuffix) && !"empty".equals(channelSuffix)){
                channelName += "(" + channelSuffix + ")";
            }
        }
        tvChannel.setText(channelName);
        tvSize.setText(size);
        tvVersion.setText(version);
        tvInfo.setText(info);
        setCancelable(cancelable);
        // Outside touches never close the dialog, even when it is cancelable.
        setCanceledOnTouchOutside(false);
        // The label "放弃" is set in forced mode even though the next line hides the button.
        btnCancel.setText(cancelable ? "下次更新" : "放弃");
        btnCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCancel:{
              // In forced mode cancel calls AppUtils.exitApp() and keeps the dialog open.
              if(!cancelable){
                  AppUtils.exitApp();
                  return;
              }
                // Dismiss runs before onCancel, so the callback receives an already-dismissed
                // dialog.
                dismiss();
                if (callback!=null){
                    callback.onCancel(this);
                }
              break;
            }
            case R.id.btnUpdate:{
                // No dismiss on update; the callback gets the dialog and decides when to close it.
                if (callback!=null){
                    callback.onUpdate(this);
                }
                break;
            }
        }
    }
    /**
     * Set through setOnClickCallback; without it, both buttons still run their dismiss or exit
     * logic but report nothing.
     */
    public interface UpgradeCallback {
        void onUpdate(Dialog dialog);
        void onCancel(Dialog dialog);
    }

    public void setOnClickCallback(UpgradeCallback callback) {
        this.callback = callback;
    }
}
