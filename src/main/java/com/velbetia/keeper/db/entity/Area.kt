/*
 * Maps rows of tb_area, keyed by a code taken from the bundled data rather than generated, and
 * linked to its city and province by their codes.
 */
package com.velbetia.keeper.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbetia.keeper.ui.pages.mine.resume.ISelector

@Entity(tableName = "tb_area")
@Keep
data class Area(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "code")
    val code: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "cityCode")
    val cityCode: Int,
    @ColumnInfo(name = "provinceCode")
    val provinceCode: Int,
) : ISelector {
    /**
     * Returns the stored name as is.
     */
    override fun displayName(): String {
        return name
    }
}
