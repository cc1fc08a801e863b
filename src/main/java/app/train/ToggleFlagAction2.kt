/*
 * Inverts the boolean flag, then sets state.d to true.
 */
package app.train

class ToggleFlagAction2(
    val flag: q0.k1_2<Boolean>,
    val state: w2.l_2,
) : Function0<Unit> {
    override fun invoke() {
        flag.value = flag.value.not()
        state.d = true
    }
}
