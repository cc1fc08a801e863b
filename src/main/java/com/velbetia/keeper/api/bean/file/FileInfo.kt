/*
 * Describes one stored file by its locations, names, group, type and two size fields.
 */
package com.velbetia.keeper.api.bean.file

import androidx.annotation.Keep

/**
 * Both size and size2 are stored as given, and nothing here converts one into the other.
 */
@Keep
data class FileInfo(
    val absolutePath: String,
    val baseUrl: String,
    val createTime: String,
    val extension: String,
    val group: String,
    val id: Int,
    val name: String,
    val originalFileName: String,
    val path: String,
    val size: Int,
    val size2: String,
    val store: String,
    val type: String
)
