/*
 * Supplies a content lambda that reads a string resource and style h through the composer and
 * passes both to o0.e4_2.b.
 */
package app.train

import common.ProtocolNames

object AppMineOtherButtonContent {
    val content: Function3<y.t1_2, q0.j_2, Int, Unit> = { _, composer, changed ->
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val text = ProtocolNames.getString(com.velbetia.keeper.R.string.app_mine_other_4_button, composer)
            val style = composer.u(o0.i4_2.a_5).h
            o0.e4_2.b(text, null, composer.u(o0.c0_2.a_5).n, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
    }
}
