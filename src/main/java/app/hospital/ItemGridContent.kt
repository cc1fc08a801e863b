/*
 * Adds one ItemCard per option, passing its list index and the string "item" to a0.q0_2.b; all
 * cards share one selectedState.
 */
package app.hospital

import app.resume.OptionItem

class ItemGridContent(
    private val items: List<OptionItem>,
    private val selectedState: q0.k1_2<String>
) : (a0.r0_2) -> kotlin.Unit {

    override fun invoke(gridScope: a0.r0_2) {
        items.forEachIndexed { index, item ->
            a0.q0_2.b(
                gridScope,
                index,
                null,
                "item",
                y0.a_2(1974563935, ItemCard(item, selectedState), true),
                2
            )
        }
    }
}
