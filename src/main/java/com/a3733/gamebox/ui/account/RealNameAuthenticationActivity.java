/*
 * Answers a link that asks for the user's real-name verification status, and sends the result back
 * to the app that asked. init reads the link and a cloud flag. For a logged-in user with a link it
 * calls checkAuthStatus, which fetches the extended profile and either opens CertificationActivity
 * first or hands the profile to sendAuthResult. sendAuthResult puts the status, and in one case
 * the ID card and real name, into a cloud message or a broadcast to the named package, then closes
 * through onBackPressed. Otherwise the link is forwarded into the main app and this screen closes.
 */
package com.a3733.gamebox.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.cloud.CloudMagic;

import manager.UserManager;
import manager.UserManager2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;

import org.json.JSONObject;

public class RealNameAuthenticationActivity extends BaseActivity {

    /**
     * Ties the CertificationActivity result back to onActivityResult.
     */
    public final int requestCode = 10001;
    public Uri uri;
    /**
     * Chooses the cloud message over the broadcast, and stops onBackPressed from moving the task
     * to the back.
     */
    public boolean isInCloud;

    @Override
    public void finish() {
        super.finish();
        // Zero animations make closing instant; onResume does the same on entry.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public void init() {
        if (getIntent() == null) {
            finish();
            return;
        }
        uri = getIntent().getData();
        isInCloud = getIntent().getBooleanExtra("is_in_cloud", false);

        // verify=true lets the status check open certification before replying.
        if (UserManager.getInstance().isLoggedIn() && uri != null) {
            checkAuthStatus(true);
        } else {
            boolean dh = UserManager2.getInstance().isRelaunchRequired();
            // When this is the task root or a relaunch is flagged, the link is forwarded in a new
            // task.
            if (isTaskRoot() || dh) {
                // Hand the link over through the a3733://action scheme
                Uri uri = new Uri.Builder()
                        .scheme("a3733")
                        .authority("action")
                        .appendQueryParameter("data", getIntent().getData() != null ? getIntent().getData().toString() : "")
                        .build();
                Intent intent = new Intent();
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // Reached by a logged-in user only when the link is null; this returns without
                // finishing the screen.
                if (UserManager.getInstance().isLoggedIn()){
                  return;
                }
                MainActivity.start(this, null, getIntent().getData() != null ? getIntent().getData().toString() : "");
            }
            finish();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        applyToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
        setTitleText("快速认证");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode){
            // Runs whatever the resultCode is; verify=false makes it report the status instead of
            // reopening certification.
            checkAuthStatus(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (!isInCloud){
            // Outside the cloud, the whole task goes to the back so the calling app is shown
            // again.
            moveTaskToBack(true);
        }
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the flag is refreshed from the new intent; uri keeps the value set in init.
        setIntent(intent);
        if (getIntent() != null){
            isInCloud = getIntent().getBooleanExtra("is_in_cloud", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    public final void checkAuthStatus(boolean verify) {
        ApiManager.getInstance().requestUserEx(true, mActivity, new ApiCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                BeanUserEx beanUserEx = jBeanUserEx.getData();
                // Status 0 with verify=true opens certification, while status 0 with verify=false
                // is reported as 0; a null profile is always reported.
                if (beanUserEx != null && verify && (beanUserEx.getAuthStatus() != 1 && beanUserEx.getAuthStatus() != 2)){
                    startActivityForResult(new Intent(mActivity, CertificationActivity.class), requestCode);
                }else {
                    sendAuthResult(beanUserEx);
                }
            }

            @Override
            public void onNg(int err, String desc) {
                // A failed request is reported the same way as a null profile.
                sendAuthResult(null);
            }
        });
    }

    public final void sendAuthResult(BeanUserEx beanUserEx) {
        // Without a link there is nothing to reply to, and the screen is not closed here.
        if (uri == null) return;
        int authStatus;
        int isAdult;

        // A null profile gives status 3 and isAdult 1, so the identity branch below never reads a
        // null profile.
        if (beanUserEx == null) {
            authStatus = 3;
        } else {
            authStatus = beanUserEx.getAuthStatus();
        }

        if (beanUserEx == null) {
            isAdult = 1;
        } else {
            isAdult = beanUserEx.getIsAdult();
        }
        String action = uri.getQueryParameter("action");
        String packageName = uri.getQueryParameter("packageName");

        if (isInCloud) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Status 2 with isAdult 0 is sent as 4 plus ic and rn; status 2 with isAdult 1 is
                // sent as plain 2.
                if (2 == authStatus && isAdult == 0) {
                    jsonObject.put("auth_status", 4);
                    jsonObject.put("ic", beanUserEx.getIdCard());
                    jsonObject.put("rn", beanUserEx.getRealName());
                } else {
                    jsonObject.put("auth_status", authStatus);
                }
                jsonObject.put("msg_receive_action", action);
                jsonObject.put("msg_package_name", packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cloud path sends even when packageName is empty.
            CloudMagic.INSTANCE.sendTransparentMsg(91, jsonObject.toString());
        } else if (!TextUtils.isEmpty(packageName)) {
            // Sent only to the package the link names, never to every app listening for the action
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(packageName);
            if (2 == authStatus && isAdult == 0) {
                intent.putExtra("auth_status", 4);
                intent.putExtra("ic", beanUserEx.getIdCard());
                intent.putExtra("rn", beanUserEx.getRealName());
            } else {
                intent.putExtra("auth_status", authStatus);
            }
            sendBroadcast(intent);
        }
        // Also runs when nothing was sent because packageName was empty, so the screen always
        // closes here.
        onBackPressed();
    }

}
