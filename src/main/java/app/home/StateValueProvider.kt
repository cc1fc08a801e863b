/*
 * Returns the held state's isRefreshing value, read fresh on each call.
 */
package app.home

class StateValueProvider(
    private val state: HomeViewState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.isRefreshing
    }
}
