/*
 * A category with an id and title that SelectableItems can mark as selected; the flag lives in
 * isSelected and starts false.
 */
package com.a3733.cwbgamebox.bean

import select.SelectableItems

import j2.Ignore

class BeanCate(val id: String?, val title: String?) : SelectableItems.Selectable {
    @Ignore
    @JvmField
    var isSelected = false

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
