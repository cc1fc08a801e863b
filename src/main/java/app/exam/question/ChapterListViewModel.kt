/*
 * Holds the chapter list's Compose state, which loaders replace through copy.
 */
package app.exam.question

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class ChapterListModel : BaseViewModel() {
    val stateFlow = mutableStateOf(CLViewState())
}
