/*
 * A content lambda that passes the fixed text 我的培训订单, q1.c_2.B(16) and k2.q_2.g to o0.e4_2.b
 * unless the 0x51 check skips.
 */
package app.train

object MyOrdersButtonContent {
    val content: Function3<y.t1_2, q0.j_2, Int, Unit> = { _, composer, changed ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            o0.e4_2.b("我的培训订单", null, 0L, q1.c_2.B(16), null, k2.q_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030)
        }
    }
}
