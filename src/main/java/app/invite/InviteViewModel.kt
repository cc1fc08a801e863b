/*
 * Holds share info and its QR bitmap in one observable Compose state, replaced by copy.
 */
package app.invite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel

class InviteViewModel : BaseViewModel() {

    var state by mutableStateOf(InviteState())

}
