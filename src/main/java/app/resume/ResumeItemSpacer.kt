/*
 * Returns c_2(g0_2.b(1)) for every b0_2 item, whatever that item holds.
 */
package app.resume

import a0.b0_2
import a0.c_2
import jf.g0_2

private object ResumeItemSpacer : (b0_2) -> Any {
    override fun invoke(item: b0_2): Any = c_2(g0_2.b(1))
}
