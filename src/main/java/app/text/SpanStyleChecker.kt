/*
 * Returns true unless every nullable step resolves and e_2(...).a equals 1.
 */
package app.text

import f2.c0_2
import f2.e_2

object SpanStyleChecker {

    @JvmStatic
    fun isNotBoldStyle(layout: c0_2): Boolean {
        val isBold = layout.c
            ?.b
            ?.let { e_2(it.b) }
            ?.let { it.a == 1 }
            ?: false

        return !isBold
    }
}
