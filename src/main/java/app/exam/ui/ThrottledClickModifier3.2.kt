package app.exam.ui

class ThrottledClickModifier3(val onClick: pc.a_2<cc.o_2>) :
    qc.l_2(3), pc.q_2<androidx.compose.ui.d_2, q0.j_2, Int, androidx.compose.ui.d_2> {
    /**
     * Modifier factory that adds a click handler ignoring taps within 400 ms of the last accepted
     * one.
     */
    override fun f(p1: androidx.compose.ui.d_2, p2: q0.j_2, p3: Int): androidx.compose.ui.d_2 {
        val modifier: androidx.compose.ui.d_2 = p1
        val j = p2
        // 点击防抖
        var lastClickTime: Any? = h0.m_2.f(p3, modifier, "\$this\$composed", j, 105841932, 1942190665)
        // The last-click time is created once as a state holding 0 and remembered across
        // recompositions. Recreating it per call would reset the throttle.
        if (lastClickTime === q0.j_2.a_2.a) {
            lastClickTime = ag.f_2.y(0L)
            j.C(lastClickTime)
        }
        val clickTimeState = lastClickTime as q0.j1_2
        j.G()
        val debounceTime = 400 // 防抖时间间隔（毫秒）

        val result = androidx.compose.foundation.d_2.c(
            modifier,
            true,
            null,
            null,
            ThrottledAction2(debounceTime, clickTimeState, onClick)
        )
        // Closes the group opened by the composed-modifier setup above.
        j.G()
        return result
    }
}
