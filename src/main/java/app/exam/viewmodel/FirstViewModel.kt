package app.exam.viewmodel

import api.service.BaseRepository
import app.base.BaseViewModel
import c0.mutableStateOf
import m7.AppLogger
import q0.MutableState

class FirstViewModel : BaseViewModel() {

    /**
     * Every update replaces the whole state value through copy, so observers of this holder see
     * each change as one new value.
     */
    private val state: MutableState<ChapterListState> = mutableStateOf(ChapterListState())
    fun getState(): ChapterListState = state.value
    fun setState(newState: ChapterListState) {
        state.value = newState
    }

    init {
        // Loading starts as soon as the view model is created, with the refresh indicator off.
        refresh(false)
    }

    fun refresh(isRefreshing: Boolean) {
        setState(getState().copy(isRefreshing = isRefreshing))

        AppLogger.log(tag, "getTkBannerList ----->")
        launch {
            // runs the request on the IO dispatcher and turns failures into an error response
            val response = BaseRepository.call {
                apiService.getBanners()
            }

            // The error callback clears the refresh flag so a failed banner request does not leave
            // loading shown; returning false is passed back to handle.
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

        AppLogger.log(tag, "getCurriculumDetail ----->")
        // The curriculum request runs in its own launch, separate from the banner request, so the
        // two can finish in either order.
        launch(CurriculumDetailLoader(this))
    }
}
