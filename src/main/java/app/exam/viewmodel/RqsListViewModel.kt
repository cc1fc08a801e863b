package app.exam.viewmodel

import app.base.BaseViewModel
import c0.mutableStateOf
import q0.MutableState

class RqsListViewModel : BaseViewModel() {
    /**
     * Holds the chapter list screen state; the fetcher writes into it directly.
     */
    val state: MutableState<RqsViewState> = mutableStateOf(RqsViewState())
}
