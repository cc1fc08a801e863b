/*
 * Draws one selectable chip for an OptionItem, checked when the shared selectedState holds that
 * item's name; the change handler is made once and kept in the composer for later passes.
 */
package app.hospital

import app.job.ui.Chips
import app.resume.OptionItem

class ItemCard(
    private val item: OptionItem,
    private val selectedState: q0.k1_2<String>
) : (
    a0.z_2,
    q0.j_2,
    Int
) -> kotlin.Unit {

    override fun invoke(
        itemScope: a0.z_2,
        composer: q0.j_2,
        changed: Int
    ) {
        // With changed = 0x10 or 0x12, masking by 0x51 gives 16, so when composer.t() is also
        // true, composer.w() runs and no chip is built.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val text = item.name
            // Selection is by name, so two items with the same name show as checked together.
            val checked = selectedState.value == item.name
            composer.e(1449013147)
            var cachedHandler = composer.f()
            // A new ContentChangeHandler is made and stored with composer.C only when the stored
            // value is identical to this marker.
            if (cachedHandler === q0.j_2.a_2.a) {
                cachedHandler = ContentChangeHandler(selectedState)
                composer.C(cachedHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = cachedHandler as (Boolean, String) -> kotlin.Unit
            composer.G()

            Chips.selectableChip(
                null,
                text,
                checked,
                onCheckedChange,
                composer,
                3072,
                1
            )
        }
    }
}
