/*
 * Loads two lists of point records into one shared Compose state, each list with its own
 * refreshing flag so the two loads can run independently.
 */
package app.invite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel

class RecordsViewModel : BaseViewModel() {

    var state by mutableStateOf(InviteRecordState())


    /**
     * The flag is set before launching so it is already true on the first read. The loader is
     * built and invoked in one step, and records it delivers replace consumeRecords.
     */
    fun loadFirstPage() {
        state = state.copy(
            refreshingConsumes = true
        )
        // The refreshing flag is cleared once the loader returns, whether the request succeeded or not.
        launch {
            PointRecordLoader(this, listOf(17)){
                state = state.copy(
                    consumeRecords =  it,
                )
            }()
            state = state.copy(refreshingConsumes = false)
        }
    }

    /**
     * Same flow as loadFirstPage, but it passes listOf(16), fills inviteRecords and drives
     * refreshingInvites.
     */
    fun loadSecondPage() {
        state = state.copy(
            refreshingInvites = true
        )
        launch {
            PointRecordLoader(this, listOf(16)){
                state = state.copy(
                    inviteRecords =  it,
                )
            }()
            state = state.copy(refreshingInvites = false)
        }
    }

}
