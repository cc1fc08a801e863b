package app.screens

import androidx.annotation.StringRes

/**
 * isSelected is mutable and shared through the top-level navItems list, so one selection is
 * visible to every reader.
 */
data class TabItem(
        @StringRes val titleRes: Int,
        val iconSelected: Int,
        val iconDefault: Int,
        var isSelected: Boolean
)
