/*
 * Response bean carrying the user's accumulated spending amount, which is 0.0 when absent.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

class UserPaySumData : JBeanBase() {

    var data: Data? = null

    class Data {
        /**
        累计共消费
         */
        var amount = 0.0
    }
}
