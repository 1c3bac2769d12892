/*
 * Receives external deep links in an invisible activity, records caller details in SdkLaunchState
 * when a package name is supplied, and decides how to continue. When the task is root or a user is
 * logged in, the incoming URI is wrapped into a new action URI and re-sent to this app's own
 * package. Otherwise the URI is turned into a BeanAction and dispatched through ActionRouter2,
 * either directly or after an asynchronous token check that may show an authorization dialog. The
 * field uri is shared across these steps: it holds the link being processed, and handleUri reads
 * it whenever the token check, the dialog or an error path ends.
 */
package com.a3733.cwbgamebox.ui.sdk

import manager.UserManager
import manager.UserManager2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.api.ApiCallback
import app.api.ApiManager
import com.a3733.cwbgamebox.bean.BeanSdkLoginCheck
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.dialog.SdkAuthorizedLoginDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ActivitySdkLaunchBinding
import com.a3733.gamebox.ui.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import json.GsonHolder
import app.adpopup.ActionRouter2
import launch.SdkLaunchState
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * 处理外部打开逻辑
 */
class ExternalLaunchActivity : BaseVBActivity<ActivitySdkLaunchBinding>() {

    /**
     * Created on first use and reused, so its dismiss listener is attached only once.
     */
    private var loginDialog: SdkAuthorizedLoginDialog? = null
    /**
     * Holds the link being processed; it is replaced by the wrapped URI when the link is
     * forwarded.
     */
    var uri: Uri? = null

    fun finishOnClick(`object`: Any?) {
        finish()
    }

    /**
     * However the dialog closes, processing continues with the stored link.
     */
    private fun onLoginDialogDismiss(di: DialogInterface?) {
        handleUri(uri)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sdk_launch
    }

    /**
     * Reads the current intent, so onNewIntent must assign the new intent before calling this.
     */
    override fun handleIntent() {
        try {
            val intent = intent
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    uri = data

                    var gameName: String? = data.getQueryParameter("gameName")

                    // 获取sdk游戏包名
                    val pn = uri?.getQueryParameter("pn")
                    // 传入了包名则表示是来源于sdk

                    val fromSandBox = uri?.getBooleanQueryParameter(
                        "fromSandbox",
                        false
                    ) == true
                    // Optional token; it decides whether a server check runs before routing.
                    val tk = uri?.getQueryParameter("tk")
                    // Caller state is recorded only when a non-empty package name is given;
                    // nothing here clears it again.
                    if (!pn.isNullOrEmpty()) {
                        SdkLaunchState.getInstance().setPackageName(pn)
                        SdkLaunchState.getInstance().setGameName(gameName)
                        SdkLaunchState.getInstance().setFromSandbox(fromSandBox)
                        SdkLaunchState.getInstance().setActive(true)
                    }
                    val isLogined: Boolean = UserManager2.getInstance().isLogined()

                    // 游盒未运行先启动游盒
                    if (isTaskRoot || isLogined) {
                        uri = Uri.Builder()
                            .scheme("a3733")
                            .authority("action")
                            .appendQueryParameter("data", uri.toString())
                            .build()
                        val emptyIntent = Intent()
                        emptyIntent.data = uri
                        emptyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        emptyIntent.putExtra(
                            "source",
                            ExternalLaunchActivity::class.java.simpleName
                        )
                        // Restricting the intent to this package keeps the forwarded link inside
                        // the app.
                        emptyIntent.setPackage(packageName)
                        startActivity(emptyIntent)
                    } else {
                        // Both branches return early, skipping finish(), because handling here may
                        // still be under way: the token check completes asynchronously and may
                        // keep the activity open for the dialog.
                        if (tk.isNullOrEmpty()) {
                            handleUri(uri)
                            return
                        } else {
                            verifySdkToken(tk)
                            return
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Errors are only logged; the activity still finishes below.
            e.printStackTrace()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置窗口透明度为0
        val layoutParams = window.attributes
        // An alpha of 0 makes the window invisible, so the user sees no screen while the link is
        // handled.
        layoutParams.alpha = 0f
        window.attributes = layoutParams

        // A tap anywhere on the page closes the activity; throttleFirst ignores further taps
        // within one second.
        RxView.clicks(binding.page)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(
                Consumer { o: Any? -> finishOnClick(o) }
            )
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving its activity.
        if (loginDialog != null && loginDialog?.isShowing == true) {
            loginDialog!!.dismiss()
        }
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updated first because handleIntent reads the activity's intent property.
        this.intent = intent
        handleIntent()
    }

    fun showSdkAuthorizedLoginDialog(beanSdkLoginCheck: BeanSdkLoginCheck?, sdkToken: String?) {
        try {
            val memInfo = beanSdkLoginCheck?.data?.memInfo
            // Without member info or a token there is nothing to authorize, so routing proceeds
            // directly.
            if (memInfo == null || sdkToken.isNullOrEmpty()) {
                handleUri(uri)
                return
            }

            if (loginDialog == null) {
                loginDialog = SdkAuthorizedLoginDialog(this).apply {
                    setOnDismissListener { dialog: DialogInterface? ->
                        onLoginDialogDismiss(
                            dialog
                        )
                    }
                }
            }
            // The dialog is shown first and then filled with the user data and the token.
            loginDialog!!.show()
            loginDialog!!.setSdkAuthorizedUserInfo(
                beanSdkLoginCheck?.data,
                sdkToken,
            )
        } catch (ex: Throwable) {
            handleUri(uri)
            ex.printStackTrace()
        }
    }

    fun verifySdkToken(tk: String?) {
        ApiManager.getInstance().checkSdkLogin(this, tk, object : ApiCallback<BeanSdkLoginCheck>() {

            override fun onOk(bean: BeanSdkLoginCheck?) {
                // let also runs when status is null; null, like any value other than 1 or 2, goes
                // straight to routing.
                bean?.data?.status.let {
                    if (it == 1 || it == 2) {
                        showSdkAuthorizedLoginDialog(bean, tk)
                    } else {
                        handleUri(uri)
                    }
                }
            }

            // Failures stay silent, and onNg falls back to routing the link.
            override fun isShowErrToast(): Boolean {
                return false
            }

            override fun onNg(code: Int, msg: String?) {
                handleUri(uri)
            }
        })
    }

    fun handleUri(uri: Uri?) {
        try {
            // Closes an open authorization dialog before routing so it doesn't stay on screen.
            if (loginDialog != null && loginDialog!!.isShowing) {
                loginDialog!!.dismiss()
            }
            if (uri == null) {
                finish()
                return
            }

            // When inl is true and no user is logged in, the whole link goes to MainActivity
            // instead of being routed here.
            val ignoreNotLogin = uri.getBooleanQueryParameter("inl", false)
            val gameName = uri.getQueryParameter("gameName")
            // 需要登录处理逻辑
            if (ignoreNotLogin && !UserManager.getInstance().isLogin()) {
                MainActivity.start(this, null, uri.toString())
                finish()
                return
            }

            val ac = uri.getQueryParameter("ac")
            // A non-numeric value throws NumberFormatException, which the outer catch turns into
            // finish(); with no parameter the code is 0.
            var actionCode = ac?.toInt() ?: 0
            val actionCodeStr = uri.getQueryParameter("action_code")
            // The long parameter names override the short ones, e.g. ac=5&action_code=7 gives 7;
            // web_url, game_id and class_id override wu, ei and ci in the same way.
            if (actionCodeStr != null) {
                actionCode = actionCodeStr.toInt()
            }

            // 链接
            var wu: String?
            try {
                wu = uri.getQueryParameter("wu")
                val webUrl2 = uri.getQueryParameter("web_url")
                if (webUrl2 != null) {
                    wu = webUrl2
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return
            }

            try {
                if (!wu.isNullOrEmpty()) {
                    // getQueryParameter has already decoded once, so this second decode handles
                    // values that were encoded twice.
                    wu = URLDecoder.decode(wu, "UTF-8")
                }

                var extraId = uri.getQueryParameter("ei")
                val gameId = uri.getQueryParameter("game_id")
                if (gameId != null) {
                    extraId = gameId
                }

                var cateId = uri.getQueryParameter("ci")
                val classId = uri.getQueryParameter("class_id")
                if (classId != null) {
                    cateId = classId
                }
                val typeId = uri.getQueryParameter("ti")

                var text1 = uri.getQueryParameter("t")
                val hejiId = uri.getQueryParameter("hi")

                val detailIdStr = uri.getQueryParameter("da")
                var detailId: Int? = null
                if (detailIdStr != null) {
                    detailId = detailIdStr.toInt()
                }

                val beanAction: BeanAction
                val actionJson = uri.getQueryParameter("action")
                // A non-empty action parameter, parsed as JSON, replaces all the individual
                // parameters, including gameName.
                if (actionJson.isNullOrEmpty()) {
                    beanAction = BeanAction()
                    beanAction.actionCode = actionCode
                    beanAction.webUrl = wu
                    beanAction.extraId = extraId
                    beanAction.cateId = cateId
                    beanAction.typeId = typeId
                    beanAction.text1 = text1
                    beanAction.hejiId = hejiId

                    if (detailId != null) beanAction.detailid = detailId

                    beanAction.name = gameName
                } else {
                    beanAction = GsonHolder.getGson().fromJson<BeanAction>(
                        actionJson,
                        BeanAction::class.java
                    )
                }

                // 非3733域名的http(s)链接不允许打开（域名本身须为3733，不只是含有3733）
                val actionWebUrl = beanAction.webUrl
                if (!actionWebUrl.isNullOrEmpty()) {
                    val webUri = Uri.parse(actionWebUrl)
                    val scheme = webUri.scheme?.lowercase()
                    val labels = webUri.host?.lowercase()?.split('.').orEmpty()
                    // For a host a.b.c the labels are [a, b, c] and the checked label is b; hosts
                    // with fewer than two labels, a missing host, or any scheme other than http(s)
                    // fail.
                    if ((scheme != "http" && scheme != "https") || labels.size < 2
                        || labels[labels.size - 2] != "3733") {
                        // The web URL is overwritten, so the rejected link is never dispatched.
                        beanAction.webUrl = "x"
                    }
                }

                // For action codes 103 and 104 the existing activity stack is kept; for all
                // others, activities above MainActivity are finished, with false keeping
                // MainActivity itself.
                if (actionCode != 103 && actionCode != 104) {
                    ActivityUtils.finishToActivity(
                        MainActivity::class.java,
                        false
                    )
                }
                finish()
                // The action goes to whatever activity ActivityUtils reports as top, not to this
                // one.
                ActionRouter2.dispatchAction(ActivityUtils.getTopActivity(), beanAction)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            finish()
        }
    }

    companion object {

        /**
         * 启动action
         */
        fun launch(activity: Activity?, action: BeanAction) {
            try {
                // 部分参数中包含&字符，需要进行转码处理
                val actionJson = URLEncoder.encode(GsonHolder.getGson().toJson(action), "UTF-8")

                // The URI starts the action flow at handleUri's JSON branch, where
                // getQueryParameter decodes the encoded JSON back.
                val intent = Intent.parseUri(
                    "a3733://launch?action=$actionJson",
                    0
                )
                // NEW_TASK is set on the intent; when activity is null nothing is started.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(intent)
            } catch (e: Throwable) {
                // Encoding or parsing failures are logged and nothing is launched.
                e.printStackTrace()
            }
        }
    }
}
