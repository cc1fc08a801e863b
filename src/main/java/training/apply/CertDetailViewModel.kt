/*
 * Exposes a single Compose state holder that starts from an empty CertDetailViewState.
 */
package training.apply

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class CertDetailViewModel : BaseViewModel() {
    val state = mutableStateOf(CertDetailViewState())
}
