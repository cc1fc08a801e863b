/*
 * Click callback that makes the sign view model load goods for its stored index.
 */
package app.pointorder

import app.integral.IntegralSignViewModel

class ItemSelectAction(
    private val viewModel: IntegralSignViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.loadGoodsList(index)
    }
}
