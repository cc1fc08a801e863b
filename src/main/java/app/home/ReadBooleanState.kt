/*
 * Reads flag.value on every call, returning the current Boolean.
 */
package app.home

class ReadBooleanState(
    val flag: q0.k1_2<Boolean>
) : Function0<Boolean> {
    override fun invoke(): Boolean = flag.value
}
