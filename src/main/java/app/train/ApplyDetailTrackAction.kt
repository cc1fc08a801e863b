/*
 * Click action that opens the apply_detail route with the entry at index as its data argument; it
 * throws if data or that entry is null.
 */
package app.train

import navigation.navigateToRoute
import training.apply.ApplyOnlineViewState

class ApplyDetailTrackAction(
    val tracker: x4.m0_2,
    val viewModel: ApplyOnlineViewState,
    val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        navigateToRoute(
            tracker,
            "apply_detail",
            listOf("data" to viewModel.data?.get(index)!!),
        )
    }
}
