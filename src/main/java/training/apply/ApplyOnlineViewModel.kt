/*
 * Keeps the screen's state in one Compose mutable state and reloads the training list whenever a
 * filter changes. Construction starts two coroutines: one loads the top banners and one calls
 * getSelectOption. onAction copies the state with the chosen index or search text. Except for
 * Reset, and a repeated all-months selection, it then calls getTrainList. getTrainList maps the
 * current indices to option keys and requests a page from ApiService. Every change goes through
 * setState, which replaces the whole state.
 */
package training.apply

import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import app.base.handleResponse

class ApplyOnlineViewModel : BaseViewModel() {
    /**
     * Compose snapshot state, so readers see each new copy passed to setState.
     */
    private val state = mutableStateOf(ApplyOnlineViewState())

    init {
        // Both coroutines run independently, so either may finish first.
        launch { loadBanner() }

        launch { getSelectOption() }
    }


 fun onAction(action: TrainListEvent) {
        when (action) {
            is TrainListEvent.Reset -> {
                // Reset only sets isSearch and does not reload the list.
                setState(getState().copy(isSearch = true))

            }
            is TrainListEvent.SwitchTrainType -> {
                // changeIt ignores the old value, so an index of 2 followed by a selection of 5
                // gives 5.
                setState(getState().copy(trainTypeIndex = getState().trainTypeIndex.changeIt(action.index)))
                getTrainList(false)
            }

            is TrainListEvent.SwitchArea -> {
                setState(getState().copy(areaIndex = getState().areaIndex.changeIt(action.index)))
                getTrainList(false)
            }

            is TrainListEvent.SwitchSchool -> {
                setState(getState().copy(schoolIndex = getState().schoolIndex.changeIt(action.index)))
                getTrainList(false)
            }
            is TrainListEvent.SwitchMonth -> {
                // "all months" is already selected, nothing to change
                if (action.index == 0&& getState().monthIndex==0) return
                setState(getState().copy(monthIndex = getState().monthIndex.changeIt(action.index)))
                getTrainList(false)
            }
            is TrainListEvent.Search -> {
                setState(getState().copy(searchText =  action.text))
                getTrainList(false)
            }
        }
    }

    /**
     * A null banner list is stored as an empty list.
     */
    private suspend fun loadBanner() {
        val it = ApiService.call {
            getService().getTopBanners()
        }
        handleResponse(it) { data ->
            setState(
                getState().copy(
                    banners = data.orEmpty()
                )
            )
        }

    }

    fun getTrainList(isRefreshing:Boolean) {
        // The flag is set before the coroutine starts, but the filter values are read later,
        // inside it.
        setState(getState().copy(isRefreshing = isRefreshing))
        launch {
            // The month index itself is sent as the id, so index 3 sends "3" and index 0 sends no
            // month filter.
            val monthId =  if (getState().monthIndex==0) null else getState().monthIndex
            // A null index, a null list or an empty list gives null; otherwise the key at that
            // index in areas is used.
            val areaId = getState().areaIndex?.let { index ->
                getState().areas?.let { if (it.isEmpty()) null else it[index].key }
            }
            val trainTypeI = getState().trainTypeIndex?.let { index ->
                getState().trainTypes?.let { if (it.isEmpty()) null else it[index].key }
            }
            val schoolId = getState().schoolIndex?.let { index ->
                getState().schools?.let { if (it.isEmpty()) null else it[index].key }
            }

            // Each null filter is sent as an empty string.
            val it = ApiService.call {
                getService().getTrainPage(
                    trainTypeI?.toString().orEmpty(),
                    areaId?.toString().orEmpty(),
                    schoolId?.toString().orEmpty(),
                    monthId?.toString().orEmpty(),
                    state.value.searchText,
                )
            }
            // Both the success and failure branches clear isRefreshing; only success stores the
            // returned page.
            handle(it,{
                setState(
                    getState().copy(
                       isRefreshing = false,
                       data = it
                    )
                )
            }){ _, _ ->
               setState(getState().copy(isRefreshing = false))
                false
            }
        }

    }
    fun getState() = state.value
    /**
     * The value is assigned whole, with no merging, so callers build it with getState().copy.
     */
    fun setState(value: ApplyOnlineViewState) {
        state.value = value
    }

}

// Selecting an option makes its index the current one.
private fun Int?.changeIt(index: Int): Int = index
