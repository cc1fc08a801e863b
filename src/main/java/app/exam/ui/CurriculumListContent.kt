/*
 * Adds one lazy-list item per curriculum kind from the view state, with a key and content type for
 * each entry, and draws each with CurriculumItemContent.
 */
package app.exam.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.exam.ContentTypeProvider
import app.exam.question.QBViewState
import app.exam.ui.CurriculumKindIdSelector
import app.exam.ui.IndexedItemSelector
import app.exam.ui.CurriculumItemContent

/**
 * The same MutableIntState is handed to every item, so all items share one int value.
 */
class CurriculumListContent(private val viewModel: QBViewState, private val stateHolder: MutableIntState) : (LazyListScope) -> Unit {
    /**
     * The list is read once per call, so the count, keys, content types and item content all use
     * the same list reference.
     */
    override fun invoke(scope: LazyListScope) { val kinds = viewModel.curriculumKindList; scope.items(kinds.size, key = IndexedItemSelector(CurriculumKindIdSelector, kinds), contentType = ContentTypeProvider(kinds), itemContent = { CurriculumItemContent(kinds, stateHolder, it) }) }
}
