/*
 * A content lambda that shows the fixed text 确认支付 through o0.e4_2.b, using field n and style h
 * read via composer.u.
 */
package app.train

object ConfirmPayButtonContent {
    val content: Function3<y.t1_2, q0.j_2, Int, Unit> = { _, composer, changed ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val style = composer.u(o0.i4_2.a_5).h
            o0.e4_2.b("确认支付", null, composer.u(o0.c0_2.a_5).n, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530)
        }
    }
}
