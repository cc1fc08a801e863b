/*
 * Key function that ignores its item and builds the key from a fixed call with argument 3.
 */
package app.job.ui

object ListItemKeyProvider : (a0.b0_2) -> Any {
    override fun invoke(item: a0.b0_2): Any =
            a0.c_2(jf.g0_2.b(3))
}
