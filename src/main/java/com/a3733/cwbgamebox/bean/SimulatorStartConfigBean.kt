/*
 * Holds a simulator start step number and its progress percentage.
 */
package com.a3733.cwbgamebox.bean

data class SimulatorStartConfigBean(
    var step: Int, //步骤
    var progress_percent: Int // 进度百分比
)
