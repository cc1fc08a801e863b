package app.screens

/**
 * Provides point state for drawer navigation.
 * @param viewModel Main view model.
 */
class ViewModelStateGetter(private val viewModel: MainViewModel) : Function0<Any?> {
    /**
     * Reads the current point state on every call, so callers see the latest value.
     */
    override fun invoke(): Any? = viewModel.getState().pointState
}
