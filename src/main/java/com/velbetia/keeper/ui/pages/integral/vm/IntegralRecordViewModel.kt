/*
 * Loads point records as two separately paged lists held in one Compose-observable
 * IntegralRecordState: an in list filtered by the selected tab's ids and types, and an out list
 * with fixed account filters. Creation queries the point account, waits 500 ms, then requests page
 * 1 of both lists. Each loader saves the requested page, calls the repository through ApiHolder
 * and, on success, stores the records and the response count.
 */
package com.velbetia.keeper.ui.pages.integral.vm

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import la.IntegralRecordState
import p9.ApiHolder
import v9.BaseViewModel

class IntegralRecordViewModel : BaseViewModel() {
    private val uiState = mutableStateOf(IntegralRecordState())
    val uiStates: IntegralRecordState
        get() = uiState.value

    init {

        // The steps run in order in one coroutine, so both list loads begin only after the account
        // query returns and the delay ends.
        launchRequest {
            fetchPointRecords()
            delay(500L)

            loadPointRecordIn()
            loadPointRecordOut()
        }
    }


    private suspend fun fetchPointRecords() {
        val response = ApiHolder.call { repository().queryPointAccount() }
        handleResponse(response, onSuccess = {
        })
    }

    fun loadPointRecordIn(page: Int = 1) {
        if (uiStates.inLoading || uiStates.inFinished) {
            return
        }
        // Beyond page 1, stops once earlier pages reach the total: with pageSize 20 and inTotal
        // 40, page 3 gives 2 * 20 >= 40 and returns.
        if (page > 1 && (page - 1) * uiStates.pageSize >= uiStates.inTotal) {
            return
        }
        uiState.value = uiState.value.copy(inPage = page)

        launchRequest {
            val tab = uiStates.tabs[uiStates.selectedTab]
            val ids = tab.ids
            val types = tab.types

            val response = ApiHolder.call {
                repository().queryPointRecords(
                    accountIds = null,
                    targetAccountIds = ids,
                    types = types,
                    page = page,
                    pageSize = uiStates.pageSize
                )
            }

            handleResponse(response, onSuccess = { records ->
                val newRecords = uiStates.inRecords.toMutableList()
                if (page == 1) {
                    // Page 1 replaces the accumulated records, later pages append to them; a null
                    // records payload adds nothing.
                    newRecords.clear()
                    newRecords.addAll(records ?: emptyList())
                } else {
                    newRecords.addAll(records ?: emptyList())
                }
                uiState.value = uiStates.copy(inTotal = response.count, inRecords = newRecords)
            })
        }
    }


    /**
     * Follows the same paging and merge rules as loadPointRecordIn, but checks outTotal and uses
     * fixed account filters rather than the selected tab.
     */
    fun loadPointRecordOut(page: Int = 1) {
        if (uiStates.outLoading || uiStates.outFinished) {
            return
        }
        // page 页 size 条
        if (page > 1) {
            // pageSize 实际长度 total 总数
            if ((page - 1) * uiStates.pageSize >= uiStates.outTotal) {
                return
            }
        }

        uiState.value = uiState.value.copy(outPage = page)
        launchRequest {
            val response = ApiHolder.call {
                repository().queryPointRecords(
                    accountIds = 2,
                    targetAccountIds = listOf(201),
                    page = page,
                    pageSize = uiStates.pageSize
                )
            }
            handleResponse(response, onSuccess = { records ->
                val newRecords = uiStates.outRecords.toMutableList()
                if (page == 1) {
                    newRecords.clear()
                    newRecords.addAll(records ?: emptyList())
                } else {
                    newRecords.addAll(records ?: emptyList())
                }
                uiState.value = uiStates.copy(outTotal = response.count, outRecords = newRecords)
            })
        }
    }
}
