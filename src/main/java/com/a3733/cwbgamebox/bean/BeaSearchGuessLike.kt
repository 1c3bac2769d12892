/*
 * Nests a response model: data holds the guess list, each item carrying type, title, ids and
 * image.
 */
package com.a3733.cwbgamebox.bean

data class BeaSearchGuessLike(
        var data: BeanData) {
    data class BeanData(
            val guess: List<Item>)

    data class Item(
            val type: Int,
            val title: String,
            val id: String,
            val classid: String,
            val big_id: String,
            val img: String
    )
}
