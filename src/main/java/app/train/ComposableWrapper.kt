/*
 * Adapts OptionRow to a two-argument function and ignores the incoming changed value.
 */
package app.train

class ComposableWrapper(private val enabled: Boolean, private val label: String, private val onClick: () -> Unit, private val flags: Int) : Function2<q0.j_2, Int, Unit> {

    override fun invoke(composer: q0.j_2, changed: Int) {
        // Bit 0 is forced on before p5.a_2.t runs; for example, flags 6 become 7.
        val updatedFlags = p5.a_2.t(flags or 1)
        OptionRow(enabled, label, onClick, composer, updatedFlags)
    }

}
