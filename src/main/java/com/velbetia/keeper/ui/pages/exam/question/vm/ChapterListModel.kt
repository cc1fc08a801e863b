/*
 * Holds chapter list UI state in a public observable value, with no loading logic.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import examstate.ChapterListUiState

class ChapterListModel : BaseViewModel() {
    val state = mutableStateOf(ChapterListUiState())
}
