/*
 * Holds a MyCertInfo and composes it in Content() by calling showCertInfoCard on it.
 */
package app.train

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.cert.MyCertInfo

class CertInfoContent2(val certInfo: MyCertInfo) {
    @Composable
    fun Content() {
        certInfo.showCertInfoCard()
    }

}
