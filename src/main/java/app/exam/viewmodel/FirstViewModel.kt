/*
 * Holds one Compose-observable FViewState and loads screen data as soon as the view model is
 * created. refresh sets the refreshing flag, then starts two independent coroutines: one fetches
 * banners, the other runs CurriculumDetailLoader. A successful banner response stores the list and
 * clears the flag, and a failure only clears the flag.
 */
package app.exam.viewmodel

import api.service.ApiService
import app.base.BaseViewModel
import androidx.compose.runtime.mutableStateOf
import app.util.AppLogger
import androidx.compose.runtime.MutableState

class FirstViewModel : BaseViewModel() {

    private val state: MutableState<FViewState> = mutableStateOf(FViewState())
    fun getState(): FViewState = state.value
    fun setState(newState: FViewState) {
        state.value = newState
    }
    /**
     * Applies a transform to the current state and stores the result, for example update {
     * copy(isRefreshing = true) }.
     */
    fun update(block: FViewState.() -> FViewState) = setState(getState().block())

    init {
        // The first load runs with the refreshing flag set to false.
        refresh(false)
    }

    fun refresh(isRefreshing: Boolean) {
        setState(getState().copy(isRefreshing = isRefreshing))

        AppLogger.log(TAG, "getTkBannerList ----->")
        launch {
            // runs the request on the IO dispatcher and turns failures into an error response
            val response = ApiService.call {
                getService().getBanners()
            }

            handle(response, onSuccess = {
                setState(
                    getState().copy(
                        isRefreshing = false,
                        banners = it
                    )
                )
            }) { code, message ->
                setState(getState().copy(isRefreshing = false))
                false
            }
        }

        AppLogger.log(TAG, "getCurriculumDetail ----->")
        // Runs concurrently with the banner request, so either one may finish first.
        launch { CurriculumDetailLoader(this).load() }
    }
}
