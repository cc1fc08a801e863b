/*
 * Loads a paged list of physical examinations and the area filter options, publishing every result
 * by replacing the immutable PhysicalViewState held in one Compose state. Paging requests take
 * their filters and page number from that state when they run, and the isRefreshing and isLoadMore
 * flags keep page loads from overlapping.
 */
package app.hospital.physical

import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import app.util.AppLogger

class PhysicalViewModel: BaseViewModel() {

    val state = mutableStateOf(PhysicalViewState())

    fun loadPhysicalExaminationList(page: Int) {
        // While any page request is still in flight, further calls are ignored, so only one page
        // load runs at a time.
        if (!state.value.isLoadMore && !state.value.isRefreshing) {
            // every page has already been loaded
            if (page > 1 && (page - 1) * state.value.pageSize >= state.value.totalCount) {
                // With pageSize 20 and totalCount 45, page 4 stops here because 3 × 20 = 60 ≥ 45,
                // while page 3 proceeds because 40 < 45.
                return
            }
            // Page 1 counts as a refresh and later pages as load-more; pageNum is stored first
            // because the request reads it from state.
            state.value = state.value.copy(isRefreshing = page == 1, isLoadMore = page > 1, pageNum = page)
            launch {
                val response = ApiService.call {
                    getPhysicalPage(state.value.areaOption?.key, state.value.hId,
                        state.value.pageNum, state.value.pageSize,
                        state.value.suitableJob, state.value.supportType)
                }
                handle(response,
                    { entity ->
                        entity?.let {
                            // Page 1 replaces the list, while later pages append to a copy so that
                            // a new list instance is assigned.
                            if (page == 1) {
                                state.value = state.value.copy(isRefreshing = false,
                                    totalCount = response.count, physicalList = entity)
                            } else {
                                val tmp = state.value.physicalList.toMutableList()
                                tmp.addAll(entity)
                                state.value = state.value.copy(isLoadMore = false,
                                    totalCount = response.count, physicalList = tmp)
                            }
                        } ?: run {
                            // A null body only clears the flags and keeps the list already shown.
                            state.value = state.value.copy(isRefreshing = false, isLoadMore = false)
                        }
                    },
                    { code, message ->
                        state.value = state.value.copy(isRefreshing = false, isLoadMore = false)
                        // The flags were cleared above so the guard at the top does not block the
                        // next attempt after an error.
                        AppLogger.e(TAG, message)
                        false
                    })
            }
        }
    }

    fun loadSelectOptionByGroup() {
        launch {
            val response = ApiService.call {
                selectOptions("area")
            }
            handle(
                response,
                { list ->
                    list?.let {
                        // A null list leaves the previous area options in place.
                        state.value = state.value.copy(areaList = it)
                    }
                },
                { _, message ->
                    AppLogger.e(TAG, message)
                    false
                }
            )
        }
    }

}
