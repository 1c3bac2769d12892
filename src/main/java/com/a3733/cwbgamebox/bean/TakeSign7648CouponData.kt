/*
 * Response bean whose data carries a title and one coupon with threshold, amount, expiry and
 * display text.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

import java.io.Serializable

class TakeSign7648CouponData : JBeanBase() {

    var data: Data? = null

    class Data : Serializable {
        var title: String? = null
        var coupon: CouponBean? = null

        class CouponBean : Serializable {
            var reach_money: String? = null
            var money: String? = null
            /**
             * Nullable, so a missing expiry stays null rather than becoming zero.
             */
            var expire_time: Long? = null
            var txt: String? = null
        }
    }
}
