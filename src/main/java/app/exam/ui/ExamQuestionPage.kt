/*
 * Renders one pager page: page index p2 selects a question id from paperState.idInfo.allIds, which
 * goes to QuestionPages.questionPage with paper and pager-scroll actions.
 */
package app.exam.ui

import app.exam.model.ExamPaperState
import app.exam.model.ExamViewModel

class ExamQuestionPage(
    val paperState: ExamPaperState,
    val viewModel: ExamViewModel,
    val scope: jf.e0_2,
    val pagerState: d0.i0_2
) : qc.l_2(4), pc.r_2<d0.d0_2, Int, q0.j_2, Int, cc.o_2> {
    override fun l(p1: d0.d0_2, p2: Int, p3: q0.j_2, p4: Int): cc.o_2 {
        // Throws if idInfo is null; p2 must also be a valid allIds index.
        val idInfo = paperState.idInfo!!
        // 当前页对应的题目 id
        val questionId = idInfo.allIds[p2]
        QuestionPages.questionPage(
            p2,
            questionId,
            QuestionPageAction(paperState),
            PageScrollAction(pagerState, scope),
            viewModel,
            p3,
            p4 shr 3 and 0xe or 0x8000
        )
        return cc.o_2.a
    }
}
