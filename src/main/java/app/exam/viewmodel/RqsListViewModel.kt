/*
 * Exposes public mutable Compose state that RqsChapterListFetcher writes chapter results into.
 */
package app.exam.viewmodel

import app.base.BaseViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

class RqsListViewModel : BaseViewModel() {
    val state: MutableState<RqsViewState> = mutableStateOf(RqsViewState())
}
