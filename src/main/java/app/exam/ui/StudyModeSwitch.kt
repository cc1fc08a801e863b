/*
 * Draws a two-segment row: 练习模式 runs PracticeModeClick and 背题模式 runs ReciteModeClick, both with
 * the same view model. The mode flag picks which segment gets color entries a and n and which gets
 * AppColors.unselectedBackground and unselectedContent. The two background shapes place the 4f
 * corner value in mirrored positions, corner-0-0-corner on the left and 0-corner-corner-0 on the
 * right. The row setup calls run in the same order as ExamTopAppBar's.
 */
package app.exam.ui

import app.exam.model.StudyModeState
import app.exam.model.StudyModeViewModel
import app.theme.AppColors

// 练习模式 / 背题模式 切换
class StudyModeSwitch(
    val modeState: StudyModeState,
    val viewModel: StudyModeViewModel
) : qc.l_2(3), pc.q_2<y.j_2, q0.j_2, Int, cc.o_2> {
    override fun f(p1: y.j_2, p2: q0.j_2, p3: Int): cc.o_2 {
        val j = p2
        if (p3 and 0x51 == 16 && j.t()) {
            j.w()
        } else {
            val base = androidx.compose.ui.d_2.a_2.b
            val rowModifier = androidx.compose.foundation.layout.f_2.u(base)
            // 横向布局
            j.e(693286680)
            val measurePolicy = y.s1_2.a(y.d_2.a, c1.b_2.a_2.j, j)
            j.e(-1323940314)
            val compositeKeyHash = j.D()
            val localMap = j.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val content = v1.r_2.b(rowModifier)
            // If j.v() is not a q0.d_2, c0.r_2.X() runs and a NullPointerException ends the draw.
            if (j.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            j.s()
            if (j.m()) {
                j.x(nodeFactory)
            } else {
                j.A()
            }
            c0.r_2.k0(j, measurePolicy, x1.e_2.a_2.f)
            c0.r_2.k0(j, localMap, x1.e_2.a_2.e_4)
            val setHash = x1.e_2.a_2.g
            // The hash step runs when j.m() is true or j.f() differs from the value saved from
            // j.D().
            if (j.m() || j.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, j, compositeKeyHash, setHash)
            }
            // Uses the content from v1.r_2.b(rowModifier) and key 2058660585, the value
            // ExamTopAppBar passes to j.e here.
            a0.q0_2.f(0, content, q0.t2_2(j), j, 2058660585)

            val practiceBackground: Long
            // Each color choice below calls j.e with a distinct key per branch and a single j.G
            // after the if; new branches here should keep that same shape.
            if (modeState.isPracticeMode) {
                j.e(1230569189)
                practiceBackground = (j.u(o0.c0_2.a_5) as o0.b0_2).a
            } else {
                j.e(1230570448)
                practiceBackground = AppColors.unselectedBackground(j.u(o0.c0_2.a_5) as o0.b0_2)
            }
            j.G()
            val corner = 4f
            // The practice segment is tinted with practiceBackground, shaped with corner in the
            // first and fourth positions, then given PracticeModeClick.
            val practiceModifier = androidx.compose.ui.c_2.b(
                androidx.compose.foundation.c_2.b(base, practiceBackground, g0.f_2.c(corner, 0.0f, 0.0f, corner, 6)),
                PracticeModeClick(viewModel)
            )
            // Both segments pass vertical as the last padding value; the other value is 6f for
            // practice and 7f for recite.
            val vertical = 5f
            val practicePadded = androidx.compose.foundation.layout.e_2.h(practiceModifier, 6f, vertical)
            val typographyLocal = o0.i4_2.a_5
            val practiceStyle = (j.u(typographyLocal) as o0.h4_2).n
            // The mode is read once here and reused for the remaining three color choices, so
            // those colors all follow one value.
            val isPractice = modeState.isPracticeMode
            val practiceTextColor: Long
            if (isPractice) {
                j.e(1230588232)
                practiceTextColor = (j.u(o0.c0_2.a_5) as o0.b0_2).n
            } else {
                j.e(1230589578)
                practiceTextColor = AppColors.unselectedContent(j.u(o0.c0_2.a_5) as o0.b0_2)
            }
            j.G()
            o0.e4_2.b("练习模式", practicePadded, practiceTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, practiceStyle, j, 6, 0, 65528)

            val reciteStyle = (j.u(typographyLocal) as o0.h4_2).n
            // Example: with isPracticeMode true, practice gets entries a and n while recite gets
            // the unselected background and content; false swaps them.
            val reciteBackground: Long
            if (isPractice) {
                j.e(1230601616)
                reciteBackground = AppColors.unselectedBackground(j.u(o0.c0_2.a_5) as o0.b0_2)
            } else {
                j.e(1230603205)
                reciteBackground = (j.u(o0.c0_2.a_5) as o0.b0_2).a
            }
            j.G()
            val recitePadded = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.ui.c_2.b(
                    androidx.compose.foundation.c_2.b(base, reciteBackground, g0.f_2.c(0.0f, corner, corner, 0.0f, 9)),
                    ReciteModeClick(viewModel)
                ),
                7f,
                vertical
            )
            val reciteTextColor: Long
            if (isPractice) {
                j.e(1230618154)
                reciteTextColor = AppColors.unselectedContent(j.u(o0.c0_2.a_5) as o0.b0_2)
            } else {
                j.e(1230619560)
                reciteTextColor = (j.u(o0.c0_2.a_5) as o0.b0_2).n
            }
            j.G()
            o0.e4_2.b("背题模式", recitePadded, reciteTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, reciteStyle, j, 6, 0, 65528)
            androidx.activity.i_2.h(j)
        }
        return cc.o_2.a
    }
}
