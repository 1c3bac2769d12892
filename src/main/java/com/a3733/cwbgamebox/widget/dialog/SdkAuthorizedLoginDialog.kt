/*
 * Shows a centered card asking whether a game's SDK may sign in with the current account.
 * setSdkAuthorizedUserInfo fills in the account text and the SDK token. Tapping authorize posts
 * that token to the SDK login endpoint. Success closes the dialog; failure turns the button back
 * on and shows the server's message, or "授权失败" when there is none.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Toast
import app.api.ApiEndpoints2
import app.api.ApiManager
import com.a3733.cwbgamebox.bean.BeanSdkLoginCheck
import com.a3733.gamebox.widget.dialog.DialogViews
import http.HttpCallback

/**
 * Asks whether a game's SDK may sign in with the current account; "authorize" signs in for the SDK
 * and closes, "cancel" closes.
 */
class SdkAuthorizedLoginDialog(private val activity: Activity) : Dialog(activity) {
    private val tvMsg = DialogViews.message(activity, "")
    private var sdkToken: String? = null

    init {
        val card = DialogViews.card(activity)
        card.addView(DialogViews.title(activity, "授权登录"))
        tvMsg.gravity = Gravity.CENTER
        card.addView(tvMsg)
        val btnCancel = DialogViews.button(activity, "取消", false)
        val btnAuth = DialogViews.button(activity, "授权登录", true)
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnAuth))
        DialogViews.setCentered(this, card, 0.8f)
        btnCancel.setOnClickListener { dismiss() }
        btnAuth.setOnClickListener {
            // The button stays disabled while the request is pending, so repeated taps cannot send
            // a second login. Only the failure path turns it back on.
            btnAuth.isEnabled = false
            // The token is read when the button is tapped, so setSdkAuthorizedUserInfo must run
            // before that. If it never ran, null is sent as "tk".
            ApiManager.getInstance().post(ApiEndpoints2.sdkUserLogin, activity, object : HttpCallback() {
                override fun onSuccess(result: String) {
                    dismiss()
                }

                override fun onFailure(code: Int, desc: String?) {
                    btnAuth.isEnabled = true
                    Toast.makeText(activity, desc ?: "授权失败", Toast.LENGTH_SHORT).show()
                }
            }, "tk", sdkToken)
        }
    }

    /**
     * A null data object leaves only the first line of the message.
     */
    fun setSdkAuthorizedUserInfo(data: BeanSdkLoginCheck.DataBean?, sdkToken: String?) {
        this.sdkToken = sdkToken
        tvMsg.text = "游戏请求使用当前账号登录\n${data?.memInfo ?: ""}"
    }
}
