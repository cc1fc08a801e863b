/*
 * Holds a QuestionRelateAction, built with two null arguments, as Compose state and exposes its
 * current value through editState.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import mine.QuestionRelateAction

class AddressEditViewModel : BaseViewModel() {
    val state = mutableStateOf(QuestionRelateAction(null, null))

    val editState: QuestionRelateAction  // Getter
        get() = state.value
}
