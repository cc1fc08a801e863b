/*
 * Fills a lazy list with one CurriculumItemContent2 row per curriculum. Each row is keyed by its
 * index, and all rows share the "book" content type.
 */
package app.exam

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

class CurriculumListBuilder2(
    private val curriculumList: List<CurriculumKind.Curriculum>,
    private val viewModel: NavHostController,
    private val chapterViewModel: SecondViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // The item count is read from curriculumList.size when the builder runs, so every index
        // handed on lies inside the list.
        scope.items(
            curriculumList.size,
            key = CurriculumIndexKey,
            contentType = CurriculumContentType,
        ) { index ->
            CurriculumItemContent2(
                curriculumList,
                viewModel,
                chapterViewModel,
                index,
            )
        }
    }
}
