/*
 * Owns the ad state that LoadAdInfo reads and replaces.
 */
package app.mine.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class MineViewModel : BaseViewModel() {
    /**
     * This is replaced as a whole through copy, never changed field by field.
     */
    val adState: MutableState<MineViewState> = mutableStateOf(MineViewState())
}
