/*
 * Groups three integer id lists: all, answered, and missed ids.
 */
package com.velbetia.keeper.api.bean.tkn

data class IdInfo(
    val allIds: List<Int>,
    val userAnsweredIds: List<Int>,
    val userMissedIds: List<Int>
)
