/*
 * Builds the top bar as a row whose modifier starts from a full-size modifier and then passes -68f
 * to d_2.c. Inside the row goes a clickable element whose click runs ExamTabClick and whose
 * content is ExamTabContent, built from the same tab index and selection holder. The row setup
 * calls run in the same order as in StudyModeSwitch.
 */
package app.exam.ui

// 顶栏布局
class ExamTopAppBar(
    val tabIndex: Int,
    val isSelected: q0.k1_2<Boolean>,
    val titleState: q0.k1_2<cc.h_2<Int, String>>,
    val navigator: x4.m0_2
) : qc.l_2(3), pc.q_2<y.j_2, q0.j_2, Int, cc.o_2> {
    override fun f(p1: y.j_2, p2: q0.j_2, p3: Int): cc.o_2 {
        val j = p2
        if (p3 and 0x51 == 16 && j.t()) {
            j.w()
        } else {
            // 顶栏布局
            val rowModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.d_2.a_2.b),
                -68f, 0.0f, 2
            )
            j.e(693286680)
            val measurePolicy = y.s1_2.a(y.d_2.a, c1.b_2.a_2.j, j)
            j.e(-1323940314)
            val compositeKeyHash = j.D()
            val localMap = j.z()
            val nodeFactory = x1.e_2.a_2.b_5
            val content = v1.r_2.b(rowModifier)
            // If j.v() is not a q0.d_2, c0.r_2.X() is called and a NullPointerException stops
            // rendering.
            if (j.v() !is q0.d_2) {
                c0.r_2.X()
                throw NullPointerException()
            }
            j.s()
            // When j.m() is true, j.x receives the node factory; otherwise j.A() runs.
            if (j.m()) {
                j.x(nodeFactory)
            } else {
                j.A()
            }
            c0.r_2.k0(j, measurePolicy, x1.e_2.a_2.f)
            c0.r_2.k0(j, localMap, x1.e_2.a_2.e_4)
            val setHash = x1.e_2.a_2.g
            // The hash step runs when j.m() is true or j.f() differs from the value j.D() returned
            // above.
            if (j.m() || j.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, j, compositeKeyHash, setHash)
            }
            content.f(q0.t2_2(j), j, 0)
            j.e(2058660585)
            // ExamTabContent reaches the element through y0.b_2.b, so the tab's icon and label
            // share one click target.
            o0.v_2.c(
                ExamTabClick(tabIndex, isSelected, navigator), null, false, null, null, null, null, null, null,
                y0.b_2.b(j, 543753309, ExamTabContent(tabIndex, isSelected, titleState)), j, 805306368, 510
            )
            androidx.activity.i_2.h(j)
        }
        return cc.o_2.a
    }
}
