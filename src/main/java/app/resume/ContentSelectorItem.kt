/*
 * Wraps one string as an ISelector whose display name is that string, unchanged.
 */
package app.resume

import com.velbetia.keeper.ui.pages.mine.resume.ISelector

data class ContentSelectorItem(
    val content: String,
) : ISelector {
    override fun displayName(): String = content

    override fun toString(): String = "Selector(content=$content)"
}
