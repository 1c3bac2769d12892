/*
 * Hosts a full-screen welfare-center web page and bridges it to the app's event bus. Once the page
 * has loaded, it subscribes to TabJumpMessage and forwards type-3 actions to the page's JavaScript
 * onAction, calling onResume only alongside the first one. Scrolling posts an RxBusBaseMessage
 * with code 10011 whenever the back-to-top state flips, and the same message is posted again when
 * the fragment is re-shown. onDestroy disposes the subscription and removes the sticky
 * TabJumpMessage.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import event.TabJumpMessage
import bus.RxBus
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import json.GsonHolder
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.ui.MainWebViewFragment
import com.a3733.gamebox.util.WebViewUtils
import display.DisplayUtil
import io.reactivex.disposables.Disposable

class MainH5WelfareCenterFragment : MainWebViewFragment() {

    /**
     * Created on the first notifyPageLoaded only, and the null check keeps later page loads from
     * subscribing a second time.
     */
    var mH5Disposable: Disposable? = null
    var isShowBackTop = false
    /**
     * Holds the status bar height, and a scrollY above it counts as back-to-top shown.
     */
    var scrollBackTopHeight = 0
    /**
     * Cleared after the first forwarded action, so javascript:onResume() is injected only once.
     */
    var isFirstLoad = true

    override fun notifyPageLoaded() {
        swipeRefreshLayout?.setEnabled(true)
        swipeRefreshLayout?.setRefreshing(false)
        if (mH5Disposable == null) {
            mH5Disposable = RxBus.getInstance().toObservable(TabJumpMessage::class.java).subscribe {
                if (it.type == 3) {
                    val action = it.action
                    if (action != null) {
                        try {
                            // The action is serialized and inlined as the call's argument, so an
                            // action serializing to {"a":1} becomes javascript:onAction({"a":1}).
                            val jsonData = GsonHolder.getGson().toJson(action)
                            webView?.loadUrl("javascript:onAction($jsonData)")
                            if (isFirstLoad) {
                                webView?.loadUrl("javascript:onResume()")
                            }
                            isFirstLoad = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun backToTop() {
        webView?.scrollTo(0, 0)
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        scrollBackTopHeight = DisplayUtil.getStatusBarHeight()
        emptyView.visibility = View.VISIBLE
        emptyView.startLoading(true)
        webView?.viewTreeObserver?.addOnScrollChangedListener {
            // Notify the host only when the back-to-top state flips
            if (isShowBackTop != webView.scrollY > scrollBackTopHeight) {
                isShowBackTop = webView.scrollY > scrollBackTopHeight
                RxBus.getInstance().post(RxBusBaseMessage(10011, isShowBackTop))
            }
        }
        WebViewUtils.setupWithRefresh(webView, swipeRefreshLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops type-3 actions from being forwarded to a destroyed web view.
        RxBus.dispose(mH5Disposable)
        RxBus.getInstance().removeStickyEvent(TabJumpMessage::class.java)
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Skips the first show and computes the state fresh from scrollY rather than reusing
        // isShowBackTop, with the same status-bar threshold.
        if (isShown && !isFirstShown && webView != null) {
            RxBus.getInstance().post(RxBusBaseMessage(10011, webView.scrollY > DisplayUtil.getStatusBarHeight()))
        }
    }

    companion object {

        fun newInstance(url: String?): MainH5WelfareCenterFragment {

            val args = Bundle()
            // The url and the is_full flag travel as fragment arguments, so they survive fragment
            // recreation.
            args.putString("url", url)
            args.putBoolean("is_full", true)

            val fragment = MainH5WelfareCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
