package app.exam

import app.exam.viewmodel.SecondViewModel

/**
 * One pager page; page indexes curriculumKinds, so a page beyond that list throws.
 */
class CurriculumPagerPage(
    private val chapterViewModel: SecondViewModel,
    private val viewModel: x4.m0_2
) : Function4<d0.d0_2, Int, q0.j_2, Int, Unit> {
    override fun invoke(
        scope: d0.d0_2,
        page: Int,
        composer: q0.j_2,
        it: Int
    ) {
        val modifier = androidx.compose.ui.d_2.a_2.b

        val currentLevel = chapterViewModel.currentState().curriculumKinds[page]
        // Vertical list filling the size with a width of 240.
        z.a_2.a(
            androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.layout.f_2.p(
                    modifier,
                    240f,
                ),
            ),
            null,
            null,
            false, null,
            null,
            null, false,
            CurriculumListBuilder2(
                currentLevel.curriculumList,
                viewModel, chapterViewModel,
            ),
            composer,
            6, 254,
        )
    }
}
