package com.a3733.cwbgamebox.ui.home.cdetail

import com.a3733.gamebox.R
import util.PermissionCallback
import util.PermissionUtils

/**
 * Permission result handler for CommonGameDetailSimpleFragment. A grant calls
 * checkInstallPermission with the flag given at construction, whatever allGranted says. A denial
 * shows a tip that downloading and installing need the permission.
 */
class SimpleFragmentPermissionCallback(private val fragment: CommonGameDetailSimpleFragment, private val checkInstall: Boolean) : PermissionCallback {

    override fun onGranted(allGranted: Boolean) {
        fragment.checkInstallPermission(checkInstall)
    }

    override fun onDenied() {
        PermissionUtils.showTip(
            fragment.mActivity,
            fragment.getString(R.string.authorization_denied1),
            "没有权限无法进行下载安装"
        )
    }
}
