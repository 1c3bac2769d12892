/*
 * Extends JBeanBase with a nullable, reassignable DataBean payload held in data.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

data class BeanBountyTaskGet(var data: DataBean?) : JBeanBase()
