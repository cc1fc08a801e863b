package com.velbetia.keeper.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbetia.keeper.ui.pages.mine.resume.ISelector

/**
 * Column names must match the asset's table, as Room checks them on open.
 */
@Entity(tableName = "province_area")
@Keep
data class Area(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "area")
    val code: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "code_city")
    val cityCode: Int,
    @ColumnInfo(name = "code_province")
    val provinceCode: Int,
) : ISelector {
    /**
     * The selector shows the area name only; codes stay internal.
     */
    override fun displayName(): String {
        return name
    }
}
