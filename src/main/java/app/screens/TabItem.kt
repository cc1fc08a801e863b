/*
 * One tab's title resource, selected and default icons, and mutable selection flag.
 */
package app.screens

import androidx.annotation.StringRes

data class TabItem(
    @StringRes val titleRes: Int,
    val iconSelected: Int,
    val iconDefault: Int,
    var isSelected: Boolean,
)
