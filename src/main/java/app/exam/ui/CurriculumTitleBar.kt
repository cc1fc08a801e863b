/*
 * Renders the curriculum's name as one text element, with style and color read from values j.u
 * returns; nothing is drawn when p3 masked with 0x51 equals 16 and j.t() is true.
 */
package app.exam.ui

import app.exam.model.CurriculumState

/**
 * 课程标题头部
 *
 * @param curriculumState
 */
class CurriculumTitleBar(
    val curriculumState: CurriculumState,
) : qc.l_2(3), pc.q_2<y.j_2, q0.j_2, Int, cc.o_2> {
    override fun f(p1: y.j_2, p2: q0.j_2, p3: Int): cc.o_2 {
        val j = p2
        if (p3 and 0x51 == 16 && j.t()) {
            j.w()
        } else {
            // A null curriculum and a null name both give an empty title.
            val title = curriculumState.curriculum?.name ?: ""

            val style = (j.u(o0.i4_2.a_5) as o0.h4_2).h
            o0.e4_2.b(title, null, (j.u(o0.c0_2.a_5) as o0.b0_2).n, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                1, 0, null, style, j, 0, 3504, 51194)
        }
        return cc.o_2.a
    }
}
