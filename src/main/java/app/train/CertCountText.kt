/*
 * Supplies the certificate's count as text, read on each call.
 */
package app.train

import com.velbetia.keeper.api.bean.cert.CertInfo

class CertCountText(val info: CertInfo) : Function0<String> {
    override fun invoke(): String {
        return info.count.toString()
    }
}
