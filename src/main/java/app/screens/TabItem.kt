package app.screens

/**
 * isSelected is mutable so a tab's selection can change in place without building a new item.
 */
data class TabItem(
    val titleRes: Int,
    val iconSelected: Int,
    val iconDefault: Int,
    var isSelected: Boolean,
)
