/*
 * Sealed event type whose only case, Init, carries a CertInfo.
 */
package training.apply

import com.velbetia.keeper.api.bean.cert.CertInfo

sealed class CertState {
    data class Init(val info: CertInfo) : CertState()
}
