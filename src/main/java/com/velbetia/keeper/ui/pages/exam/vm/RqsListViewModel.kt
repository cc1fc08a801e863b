/*
 * Holds an RqsListState in Compose state; the class adds no other behaviour.
 */
package com.velbetia.keeper.ui.pages.exam.vm

import androidx.compose.runtime.mutableStateOf
import ha.RqsListState
import v9.BaseViewModel

class RqsListViewModel : BaseViewModel() {

    val rqsListState = mutableStateOf(RqsListState())

}
