/*
 * Fills a LazyListScope with one row per curriculum kind from the state captured at construction.
 * Each row's key comes from FormField with CurriculumKindIdSelector, and every row shares the
 * content type from ContentTypeProvider. Each row is drawn by CurriculumItemContent, which
 * receives the view model, scope and pager state.
 */
package app.exam

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import app.exam.ui.CurriculumKindIdSelector
import app.exam.viewmodel.SViewState
import app.exam.viewmodel.SecondViewModel
import kotlinx.coroutines.CoroutineScope

class CurriculumListBuilder(
    private val state: SViewState,
    private val viewModel: SecondViewModel,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        val items = state.curriculumKindList
        lazyScope.items(
            items.size,
            FormField(CurriculumKindIdSelector, items),
            ContentTypeProvider(items),
        ) { idx ->
            CurriculumItemContent(items, idx, viewModel, scope, pagerState)
        }
    }
}
