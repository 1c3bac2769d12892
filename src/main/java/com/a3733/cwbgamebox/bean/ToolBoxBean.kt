/*
 * Mutable holder for one toolbox entry: icon, texts, action code, video fields and a selection
 * flag.
 */
package com.a3733.cwbgamebox.bean

class ToolBoxBean {

    var icon: String? = null
    var title: String? = null
    var desc: String? = null
    var is_apply = false
    var action_code = 0
    var txt: String? = null
    var video_url: String? = null
    var video_thumb: String? = null
    var isSelect = false
}
