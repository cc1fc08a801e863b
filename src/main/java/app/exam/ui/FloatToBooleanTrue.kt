/*
 * Returns true for every Float it receives, ignoring the value.
 */
package app.exam.ui

object FloatToBooleanTrue : qc.l_2(1), pc.l_2<Float, Boolean> {
    override fun j(p1: Float): Boolean {
        return true
    }
}
