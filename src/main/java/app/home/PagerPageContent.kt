package app.home

import app.exam.ExamPage
import app.exam.ExamPageFirst

/**
 * Chooses the pager page body by index; pages beyond the first two render nothing.
 */
class PagerPageContent(
    val pagerData: x4.m0_2,
) : Function4<d0.d0_2, Int, q0.j_2, Int, Unit> {
    override fun invoke(page: d0.d0_2, index: Int, composer: q0.j_2, changed: Int) {
        if (index == 0) {
            composer.e(806413102)
            ExamPageFirst(pagerData, null, composer, 8, 2)
            composer.G()
        } else if (index == 1) {
            composer.e(806414991)
            ExamPage(pagerData, null, composer, 8, 2)
            composer.G()
        } else {
            // Each branch opens its own group key, so switching pages never reuses another page's
            // slots.
            composer.e(-770889484)
            composer.G()
        }
    }
}
