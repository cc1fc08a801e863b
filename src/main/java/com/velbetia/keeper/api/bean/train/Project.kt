/*
 * Holds one project record as a Serializable value; updateTime is its only field that may be null.
 */
package com.velbetia.keeper.api.bean.train

import java.io.Serializable

data class Project(
    val createTime: String,
    val deposit: Int,
    val fee: Int,
    val id: Int,
    val name: String,
    val state: Int,
    val tId: Int,
    val updateTime: String?,
    val weight: Int
):Serializable
