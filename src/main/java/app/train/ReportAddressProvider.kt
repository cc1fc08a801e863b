/*
 * Supplies the report address from the view state's train info, or null when either is absent.
 */
package app.train

import training.apply.ApplyDetailViewState

class ReportAddressProvider(
    val viewModel: ApplyDetailViewState,
) : Function0<String?> {
    override fun invoke(): String? {
        return viewModel.trainInfo?.reportAddress
    }
}
