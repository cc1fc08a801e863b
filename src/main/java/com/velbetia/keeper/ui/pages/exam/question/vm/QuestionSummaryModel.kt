/*
 * Exposes one SummaryState holder that callers read and replace directly through MutableState.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import question.SummaryState

class QuestionSummaryModel : BaseViewModel() {
    val state: MutableState<SummaryState> = mutableStateOf(SummaryState())
}
