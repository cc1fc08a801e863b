/*
 * Fills a lazy column with the curriculum entries of the kind selected by the pager's current
 * index. Each row gets its key from CurriculumKeySelector and its content from
 * CurriculumPagerContent, and onSelect is passed through to every row.
 */
package app.exam.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.exam.question.CurriculumViewModel
import app.exam.question.QBViewState

class CurriculumListBuilder(
    private val curriculumState: QBViewState,
    private val pagerState: MutableIntState,
    private val onSelect: CurriculumViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // When no kinds are loaded, nothing is emitted. Otherwise intValue must be a valid index
        // into curriculumKindList.
        if (curriculumState.curriculumKindList.isNotEmpty()) {
            val pagerIndex = pagerState.intValue
            val curriculumList = curriculumState.curriculumKindList[pagerIndex].curriculumList
            val itemCount = curriculumList.size

            lazyColumn.items(
                count = itemCount,
                key = { index -> CurriculumKeySelector(index, curriculumList[index]) },
                itemContent = { index -> CurriculumPagerContent(curriculumList, onSelect, index) }
            )
        }
    }
}
