/*
 * Immutable chapter-list state that starts empty until a fetch succeeds.
 */
package app.exam.viewmodel

import com.velbetia.keeper.api.bean.releated.ReleatedChapterItem

data class RqsViewState(
    val relatedChapterItem: List<ReleatedChapterItem> = emptyList()
)
