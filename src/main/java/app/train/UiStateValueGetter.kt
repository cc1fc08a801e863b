/*
 * Reports isRefreshing of the state given at construction.
 */
package app.train

import training.apply.MyCertViewState

class UiStateValueGetter(val state: MyCertViewState) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.isRefreshing
    }
}
