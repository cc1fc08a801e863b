/*
 * Draws one tab's content in sequence: a 20f icon, a 10f spacer, then a label chosen by tabIndex.
 * Only tab 0 switches its icon on isSelected.value; every other index gets the back icon. Tab 0
 * takes its label from titleState, tabs 1 and 2 show fixed labels, and any other index shows no
 * text. Each label branch, including the empty one, calls j.e with its own key and ends with j.G.
 */
package app.exam.ui

import app.theme.AppColors
import com.velbetia.keeper.R

// 内容区域（图标 + 文本）
class ExamTabContent(
    val tabIndex: Int,
    val isSelected: q0.k1_2<Boolean>,
    val titleState: q0.k1_2<cc.h_2<Int, String>>
) : qc.l_2(3), pc.q_2<y.t1_2, q0.j_2, Int, cc.o_2> {
    override fun f(p1: y.t1_2, p2: q0.j_2, p3: Int): cc.o_2 {
        val j = p2
        val i = p3

        if (i and 0x51 == 16 && j.t()) {
            j.w()
        } else {
            // Tabs 1 and 2 fall into the else branch too, so they show the back icon next to their
            // labels.
            val icon = when (tabIndex) {
                0 -> if (isSelected.value) {
                    R.mipmap.exam_icon_ksks
                } else {
                    R.mipmap.exam_icon_kszt_default
                }

                else ->
                    R.mipmap.tab_icon_back_black  //返回
            }

            val modifier = androidx.compose.ui.d_2.a_2.b
            val colorsLocal = o0.c0_2.a_5
            o0.x0_2.a(
                c2.c_2.a(icon, j),
                "",
                androidx.compose.foundation.layout.f_2.m(modifier, 20f),
                (j.u(colorsLocal) as o0.b0_2).o,
                j,
                440,
                0)

            jf.g0_2.c(androidx.compose.foundation.layout.f_2.m(modifier, 10f), j)

            // 文本
            when (tabIndex) {
                0 -> {
                    j.e(812506339)
                    // The label is field b of the pair held in titleState; its Int component is
                    // not read here.
                    val text = titleState.value.b
                    val fontSize = q1.c_2.B(16)
                    val color = AppColors.tabText(j.u(colorsLocal) as o0.b0_2)
                    o0.e4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        f2.c0_2(color, fontSize, null, 0, 0L, null, null, 16777212), j, 0, 0, 65534)
                    j.G()
                }
                1 -> {
                    j.e(812838039)
                    val fontSize = q1.c_2.B(16)
                    val color = AppColors.tabText(j.u(colorsLocal) as o0.b0_2)
                    o0.e4_2.b("本次错题", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        f2.c0_2(color, fontSize, null, 0, 0L, null, null, 16777212), j, 6, 0, 65534)
                    j.G()
                }
                2 -> {
                    j.e(813150519)
                    val fontSize = q1.c_2.B(16)
                    val color = AppColors.tabText(j.u(colorsLocal) as o0.b0_2)
                    o0.e4_2.b("回顾试卷", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        f2.c0_2(color, fontSize, null, 0, 0L, null, null, 16777212), j, 6, 0, 65534)
                    j.G()
                }
                else -> {
                    j.e(813432092)
                    j.G()
                }
            }
        }
        return cc.o_2.a
    }
}
