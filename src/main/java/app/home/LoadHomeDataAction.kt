/*
 * Refresh callback that raises the loading flag and then launches two loads: ad info on the mine
 * view model and the profile on the common view model.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.mine.vm.MineViewModel
import app.mine.vm.LoadAdInfo
import app.screens.CommonViewModel
import app.screens.LoadProfileCoroutine

internal class LoadHomeDataAction(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: MineViewModel,
    private val repository: CommonViewModel
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
        viewModel.launch { LoadAdInfo(viewModel)() }
        // Only the profile load is given the flag, wrapped in ResetFlagAction.
        val resetAction = ResetFlagAction(loadingState)
        repository.launch(LoadProfileCoroutine(repository, resetAction))
    }
}
