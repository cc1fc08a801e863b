/*
 * Keeps shared screen state in a Compose state seeded from UserSession's stored profile, launches
 * LoadProfileCoroutine at construction, and lets callers launch DeliveryAddressLoadJob on a given
 * instance through the companion helper.
 */
package app.screens

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.session.UserSession

class CommonViewModel : BaseViewModel() {
    val uiState = mutableStateOf(CommonState(profileInfo = UserSession.loadUserProfile()))

    init {
        launch(LoadProfileCoroutine(this, NoOpAction2))
    }

    fun getState() = uiState.value

    companion object {
        /**
         * Loads delivery address data.
         * @param viewModel View model instance.
         */
        fun loadDeliveryAddress(viewModel: CommonViewModel) {
            viewModel.launch(DeliveryAddressLoadJob(viewModel, EmptyAction))
        }
    }
}
