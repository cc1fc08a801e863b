/*
 * Carries one certificate item's details and turns its conditions, scopes and stuffs JSON fields
 * into string lists. Each list getter reparses its field with Gson on every read, with no caching,
 * and replaces a null or empty result with a one-entry placeholder list.
 */
package com.velbetia.keeper.api.bean.cert

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class CertInfo(
    val count: Int,
    val createTime: String?,
    val detail: String?,
    val discountsDesc: String?,
    val fee: Int,
    val finalFee: Int,
    val icon: String?,
    val banner: String?,
    val id: Int,
    val initial: Int,
    val name: String?,
    val state: Int,
    val subheading: String?,
    val telephone: String?,
    val totalDiscounts: Int,
    val updateTime: String?,
    val scopes: String?,
    val conditions: String?,
    val stuffs: String?,
    val releaseTimeStr: String?,
) : Serializable {

    val conditionList: List<String>
        get() = let {
            // rawType is the plain List class, so Gson decodes the JSON array without the String
            // element type.
            GsonUtils.fromJson<List<String>>(it.conditions, object : TypeToken<List<String>>() {}.rawType)
                .let { list -> if (list.isNullOrEmpty()) listOf("\u65e0") else list }
        }

    /**
     * Same parsing and placeholder rule as conditionList, applied to scopes.
     */
    val scopeList: List<String>
        get() = let {
            GsonUtils.fromJson<List<String>>(it.scopes, object : TypeToken<List<String>>() {}.rawType)
                .let { list -> if (list.isNullOrEmpty()) listOf("\u65e0") else list }
        }

    val stuffList: List<String>
        get() = let {
            GsonUtils.fromJson<List<String>>(it.stuffs, object : TypeToken<List<String>>() {}.rawType)
                .let { list -> if (list.isNullOrEmpty()) listOf("\u65e0") else list }
        }
}
