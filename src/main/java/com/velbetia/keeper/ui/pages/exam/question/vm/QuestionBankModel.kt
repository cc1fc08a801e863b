/*
 * View model that only exposes a public Compose state holding QuestionBankState.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import androidx.compose.runtime.mutableStateOf
import ga.QuestionBankState
import v9.BaseViewModel

class QuestionBankModel : BaseViewModel() {
    val state = mutableStateOf(QuestionBankState())
}
