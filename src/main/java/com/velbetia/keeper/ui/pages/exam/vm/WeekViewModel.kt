/*
 * Fills a CurriculumDetailState with the profile's last chosen curriculum: loadLastCurriculum
 * fetches that curriculum's detail in viewModelScope, and init also passes fetchWeek, with this
 * view model, to a request.
 */
package com.velbetia.keeper.ui.pages.exam.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ha.CurriculumDetailState
import kotlinx.coroutines.launch
import p9.BaseRepository
import t9.SessionHolder
import v9.BaseViewModel

class WeekViewModel : BaseViewModel() {

    val weekState = mutableStateOf(CurriculumDetailState(null, null))

    init {
        loadLastCurriculum()
        request {
            fetchWeek(this@WeekViewModel)
        }
    }

    fun loadLastCurriculum() {
        // The whole chain is skipped when the profile or its last choice is null.
        SessionHolder.getProfile()?.lastChoiceCurriculum?.let { curriculumId ->
            val id = curriculumId.toInt()
            viewModelScope.launch {
                val response = BaseRepository.call { api.getCurriculumDetail(id) }
                handleResponse(response, { info ->
                    if (info != null) {
                        weekState.value = weekState.value.copy(curriculumInfo = info)
                    }
                })
            }
        }
    }

}
