/*
 * Holds one school record as an immutable Serializable value.
 */
package com.velbetia.keeper.api.bean.train

import java.io.Serializable

/**
 * Each of the three latitude/longitude pairs is a separate nullable string, so any coordinate may
 * be absent.
 */
data class SchoolInfo(
    val address: String,
    val aId: Int?,
    val aname: String,
    val banner: String,
    val createTime: String,
    val icon: String,
    val id: Int,
    val latitude: String?,
    val longitude: String?,
    val latitude2: String?,
    val longitude2: String?,
    val latitude3: String?,
    val longitude3: String?,
    val name: String,
    val schoolProfile: String?,
    val updateTime: String?,
    val weight: Int,
    val telephone: String?
):Serializable
