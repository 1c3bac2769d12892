package com.a3733.cwbgamebox.ui.home.cdetail

import com.a3733.gamebox.R
import util.PermissionCallback
import util.PermissionUtils

/**
 * Permission result handler for CommonGameDetailActivity. A grant calls checkInstallPermission
 * with the flag given at construction, whatever allGranted says. A denial shows a tip that
 * downloading and installing need the permission.
 */
class DetailPermissionCallback(private val activity: CommonGameDetailActivity, private val checkInstall: Boolean) :
    PermissionCallback {

    override fun onGranted(allGranted: Boolean) {
        activity.checkInstallPermission(checkInstall)
    }

    override fun onDenied() {
        PermissionUtils.showTip(
            activity.mActivity,
            activity.getString(R.string.authorization_denied1),
            "没有权限无法进行下载安装"
        )
    }
}
