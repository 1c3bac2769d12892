/*
 * Describes one pop-up ad setting; every field has a default, so any constructor argument may be
 * omitted, leaving null or zero.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanAction

data class BeanAdConfig(
        val route: String? = null,
        val pop_id: String? = null,
        val type: Int = 0,
        val pop_type: Int = 0,
        val no_tip_text: String? = null,
        val ad_image: String? = null,
        val action: BeanAction? = null,
        val condition: BeanCondition? = null,
        val remind_days: Int = 0,
        val update_time: Long = 0,
        val weight: Int = 0,
        var pos: Int = 0
)
