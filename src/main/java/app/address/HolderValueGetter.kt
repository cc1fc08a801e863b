/*
 * Supplies the cards of the given VipViewState as an untyped value, reading the property anew on
 * each call.
 */
package app.address

import app.mine.vm.VipViewState

internal class HolderValueGetter(
    private val holder: VipViewState
) : () -> Any {
    override fun invoke(): Any = holder.cards
}
