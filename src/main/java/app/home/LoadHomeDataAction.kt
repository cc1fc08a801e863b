package app.home

import androidx.compose.runtime.MutableState
import app.mine.vm.MineViewModel
import app.mine.vm.RefreshMineDataJob
import app.screens.BaseViewModel
import app.screens.LoadMineInfoCoroutine

internal class LoadHomeDataAction(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: MineViewModel,
    private val repository: BaseViewModel
) : () -> Unit {
    override fun invoke() {
        // Loading flag is set before both jobs start; only the repository job gets the reset
        // action, so it alone clears the flag.
        loadingState.value = true
        viewModel.launch(RefreshMineDataJob(viewModel, null))
        val resetAction = ResetFlagAction(loadingState)
        repository.launch(LoadMineInfoCoroutine(repository, resetAction, null))
    }
}
