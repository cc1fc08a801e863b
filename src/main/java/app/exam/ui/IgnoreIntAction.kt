/*
 * Takes an Int and discards it, always returning cc.o_2.a.
 */
package app.exam.ui

object IgnoreIntAction : qc.l_2(1), pc.l_2<Int, cc.o_2> {
    override fun j(p1: Int): cc.o_2 {
        return cc.o_2.a
    }
}
