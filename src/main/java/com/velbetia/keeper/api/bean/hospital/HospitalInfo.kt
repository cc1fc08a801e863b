/*
 * Holds one hospital record, with mostly nullable fields, and derives a display label from its
 * support type code.
 */
package com.velbetia.keeper.api.bean.hospital

import java.io.Serializable

data class HospitalInfo(
    val address: String?,
    val aid: Int?,
    val aname: String?,
    val banner: String?,
    val createTime: String?,
    val explain: String?,
    val hospitalProfile: String?,
    val icon: String?,
    val id: Int,
    val latitude: String?,
    val latitude2: String?,
    val latitude3: String?,
    val longitude: String?,
    val longitude2: String?,
    val longitude3: String?,
    val name: String?,
    val state: Int?,
    val supportType: Int?,
    val telephone: String?,
    val updateTime: String?,
    val weight: Int?
) : Serializable {

    /**
     * Recomputed on every read rather than stored; only codes 1 and 2 map to a label, and any
     * other value, including null, gives an empty string.
     */
    val supportTypeName: String
        get() = when (supportType) {
            1 -> "两年健康证"
            2 -> "一检两证"
            else ->""
        }

}
