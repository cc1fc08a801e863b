/*
 * Holds one content item's metadata, body and media links; most optional text fields default to
 * null, so a constructor call may leave them out.
 */
package com.velbetia.keeper.api.bean.cms

import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization, since every field is a String or
 * Int; videoImage alone is var, so it can be set after construction.
 */
data class CmsInfo(
    val author: String,
    val columnAlias: String,
    val content: String? = null,
    val contentType: Int,
    val coverImg: String? = null,
    val createTime: String,
    val id: String,
    val imagePosition: Int,
    val modifiedTime: String? = null,
    val originName: String? = null,
    val originType: Int,
    val originUrl: String? = null,
    val pubStatus: Int,
    val pubTime: String? = null,
    val title: String? = null,
    val video: String? = null,
    val visitNum: Int,
    val weight: Int,
    var videoImage: String? = null
): Serializable
