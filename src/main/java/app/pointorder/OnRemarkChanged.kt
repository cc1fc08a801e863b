/*
 * Stores edited text as remarks in a copied state. Input longer than 200 characters is dropped,
 * and the previous text is kept.
 */
package app.pointorder

import app.integral.GoodsOrderViewModel

class OnRemarkChanged(
    val viewModel: GoodsOrderViewModel
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.length <= 200) {
            viewModel.state.value = viewModel.getState.copy(remarks = text)
        }
    }
}
