/*
 * Routes empty-state callbacks to two views: empty messages show the comment-empty display on one,
 * and error messages show the error display on the other.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import cn.luhaoming.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout

class EmptyStateListener(private val errorView: CommonEmptyTopLayout, private val emptyView: CommonEmptyTopLayout): HMEmptyLayout.OnStateListener {
    override fun onEmpty(
        msg: String?
    ) {
        emptyView.showGameDetailCommentEmpty(msg)
    }

    override fun onError(msg: String?) {
        errorView.showError(msg)
    }
}
