package com.a3733.cwbgamebox.bean

/**
 * Placeholder shown by the "my games" lists when a list is empty, not logged in or without the
 * app-list permission; onBtnClick runs when its button is tapped.
 */
data class BeanMyGameEmpty(
        val firstId: Int,
        val msg: String?,
        val icon: Int,
        val btnText: String?,
        val isNeedLogin: Boolean,
        val isApplyPermission: Boolean,
        val onBtnClick: (() -> Unit)?
)
