/*
 * Pages a physical-examination list into Compose state. The load method drops calls that would
 * overlap a running load or ask past the total. Page 1 is marked as a refresh and later pages as
 * load-more. It then fetches with the current filters; on success page 1 replaces the items, later
 * pages append, and total comes from the response count.
 */
package com.velbetia.keeper.ui.pages.hospital.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import network.ApiHolder
import state.PhysicalListState
import util.showToast

/**
 *
 *    desc   : 体检列表的 ViewModel
 *
 */
class PhysicalViewModel : BaseViewModel() {

    //状态
    private val state = mutableStateOf(PhysicalListState())
    fun getState() = state.value


    fun loadPhysicalExaminationList(page: Int) {
        // A load already in flight drops this call, so two pages are never fetched at once.
        if (getState().isLoading || getState().isLoadingMore) {
            return
        }
        //加载完成,没有新数据了
        if (page > 1 && ((page - 1) * getState().pageSize >= getState().total)) {
            // Example: with pageSize 10 and total 25, page 3 checks 20 < 25 and proceeds, while
            // page 4 checks 30 >= 25 and stops.
            return
        }

        state.value = getState().copy(
            isLoading = page == 1,
            isLoadingMore = page > 1,
            page = page,
        )

        launch {
            val response = ApiHolder.call {
                // State is read inside the call, so the request uses the page written just above.
                val current = getState()
                getApi().getPhysicalList(
                    current.option?.key,
                    current.categoryId,
                    current.page,
                    current.pageSize,
                    current.keyword,
                    current.date
                )
            }
            // A null body clears the loading flags and returns early.
            handleResponse(response, onSuccess = {
                it ?: run {
                    state.value = getState().copy(
                        isLoading = false,
                        isLoadingMore = false,
                    )
                    return@handleResponse
                }
                if (page == 1) {
                    state.value = getState().copy(
                        isLoading = false,
                        total = (response.count),
                        items = it
                    )
                } else {
                    // The existing items are copied into a new list, so the state gets a fresh
                    // list rather than a mutated one.
                    val mutableList = getState().items.toMutableList()
                    mutableList.addAll(it)
                    state.value = getState().copy(
                        isLoadingMore = false,
                        total = (response.count),
                        items = mutableList
                    )
                }
            }, onError = { _, msg ->
                state.value = getState().copy(
                    isLoading = false,
                    isLoadingMore = false,
                )
                showToast(msg)
                false
            })
        }
    }
}
