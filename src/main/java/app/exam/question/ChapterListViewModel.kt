package app.exam.question

import c0.mutableStateOf
import app.base.BaseViewModel

/**
 * Holds the chapter list screen state as a single observable value, replaced by copy on each
 * change.
 */
class ChapterListModel : BaseViewModel() {
    val stateFlow = mutableStateOf(ChapterListState())
}
