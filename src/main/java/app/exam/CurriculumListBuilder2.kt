package app.exam

import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.api.bean.tkn.CurriculumKind

/**
 * Fills the lazy list with one item per curriculum, keyed by index.
 */
class CurriculumListBuilder2(
    private val curriculumList: List<CurriculumKind.Curriculum>,
    private val viewModel: x4.m0_2,
    private val chapterViewModel: SecondViewModel
) : Function1<z.g0_2, Unit> {
    override fun invoke(
        scope: z.g0_2
    ) {
        val list =
            curriculumList.size
        val key =
            CurriculumIndexKey
        val contentType =
            CurriculumContentType
        val imperativeHandleImpl =
            CurriculumItemContent2(
                curriculumList,
                viewModel,
                chapterViewModel,
            )
        // The lambda is wrapped with a fixed key so it keeps its identity across recompositions.
        scope.d(
            list,
            key,
            contentType,
            y0.a_2(
                -478328339, imperativeHandleImpl,
                true,
            ),
        )
    }
}
