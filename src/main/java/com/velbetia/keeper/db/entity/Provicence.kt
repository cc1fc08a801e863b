/*
 * Maps rows of tb_provicence, keyed by a code taken from the bundled data, which city and area
 * rows store as provinceCode.
 */
package com.velbetia.keeper.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbetia.keeper.ui.pages.mine.resume.ISelector

@Entity(tableName = "tb_provicence")
@Keep
data class Provicence(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "code")
    val code: Int,
    @ColumnInfo(name = "name")
    val name: String,
) : ISelector {
    /**
     * Returns the stored name as is.
     */
    override fun displayName(): String {
        return name
    }
}
