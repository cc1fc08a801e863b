/*
 * Drives a WrongOrCollectionState from UI actions: InitUi records the chosen tab and queues two
 * requests to functions in the ha package, and ClickAutoToApply flips the auto-apply flag both in
 * KeyValueStore and in Compose state.
 */
package com.velbetia.keeper.ui.pages.exam.vm

import a8.Logger
import androidx.compose.runtime.mutableStateOf
import ha.WrongOrCollectionState
import t9.SessionHolder
import u9.KeyValueStore
import v9.BaseViewModel

class WrongOrCollectionViewModel : BaseViewModel() {

    @JvmField
    val wrongOrCollectionState = mutableStateOf(WrongOrCollectionState())

    fun onAction(action: WrongOrCollectionAction) {
        Logger.d(tag, "action ------> $action")
        when (action) {
            is WrongOrCollectionAction.InitUi -> {
                wrongOrCollectionState.value = getWrongOrCollectionState().copy(
                    clickTabIndex = action.tabIndex
                )
                request {
                    ha.fetchTabList(this@WrongOrCollectionViewModel)
                }
                request {
                    ha.fetchTabInfo(this@WrongOrCollectionViewModel)
                }
            }

            is WrongOrCollectionAction.ClickAutoToApply -> {
                // The saved value is computed from the state before it flips, so the store and the
                // state end up equal; the key is per profile id, and with no profile it contains
                // the text null.
                KeyValueStore.save(
                    !getWrongOrCollectionState().autoToApply,
                    "remove_auto_${SessionHolder.getProfile()?.id}"
                )
                wrongOrCollectionState.value = getWrongOrCollectionState().copy(
                    autoToApply = !getWrongOrCollectionState().autoToApply
                )
            }
        }

    }

    fun getWrongOrCollectionState(): WrongOrCollectionState = wrongOrCollectionState.value

}
