/*
 * Holds one task's fields and derives its button label from their reward and execution state.
 */
package com.velbetia.keeper.api.bean.point

data class SignTask(
    val canRewardTimes: Int,
    val getRewardTimes: Int,
    val createTime: String,
    val desc: String,
    val flag: Int,
    val id: Int,
    val name: String,
    val point: Int,
    val state: Int,
    val type: Int,
    val updateTime: String,
    val isCanExecute: Boolean,
    val taskExecuteTimes: String,
    val clickEventType: String
) {
    fun getBtnText(): String {
        // A pending reward is checked first, so canRewardTimes 1 with isCanExecute false still
        // gets the reward label, not the finished one.
        return if (canRewardTimes > 0) {
            "领取奖励"
        } else if (!isCanExecute) {
            "已完成"
        } else {
            "去完成"
        }
    }
}
