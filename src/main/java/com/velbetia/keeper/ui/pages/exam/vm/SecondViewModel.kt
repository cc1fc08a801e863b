/*
 * Loads curriculum kinds into a KindState held in Compose state: loadKinds sets the refreshing
 * flag, calls the API through BaseRepository inside a request, and handleResponse sends the result
 * to a success branch or an error branch.
 */
package com.velbetia.keeper.ui.pages.exam.vm

import a8.Logger
import androidx.compose.runtime.mutableStateOf
import ha.KindState
import p9.BaseRepository
import v9.BaseViewModel

class SecondViewModel : BaseViewModel() {

    @JvmField
    val kindState = mutableStateOf(KindState())

    init {
        loadKinds(false)
    }

    fun loadKinds(isRefreshing: Boolean) {
        Logger.d(tag, "getCurriculumDetail ----->")
        setKindState(
            getKindState().copy(
                isRefreshing = isRefreshing
            )
        )
        request {
            val response = BaseRepository.call { api.getCurriculumKinds() }
            handleResponse(
                response,
                { kinds ->
                    setKindState(
                        getKindState().copy(isRefreshing = false, kindResponse = kinds ?: emptyList())
                    )
                },
                { _, message ->
                    setKindState(
                        getKindState().copy(isRefreshing = false, message = message)
                    )
                    true
                }
            )
        }
    }

    fun getKindState(): KindState = kindState.value

    private fun setKindState(value: KindState) {
        kindState.value = value
    }

}
