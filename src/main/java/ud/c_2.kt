/*
 * Deferred computation passing b and a copy of c, with defaultType from d and isRaw from e, to
 * a.d.b.
 */
package ud

import gd.y0_2
import wd.j_2
import we.c1_2
import we.m0_2

internal class c_2(
        val a: d_2,
        val b: y0_2,
        val c: JavaTypeAttributes,
        val d: c1_2,
        val e: j_2
) : Function0<m0_2?> {
    override fun invoke(): m0_2? {
        return (a.d.b(b, c.copy(
                defaultType = d.a()?.u(),
                isRaw = e.B()
        )))
    }
}
