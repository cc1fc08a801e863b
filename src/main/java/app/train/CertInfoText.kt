/*
 * Yields the final fee divided by 100 as text, so 1250 gives 12.5.
 */
package app.train

import com.velbetia.keeper.api.bean.cert.CertInfo

class CertFinalFeeText(val info: CertInfo) : Function0<String> {
    override fun invoke(): String {
        return (info.finalFee / 100.0f).toString()
    }
}
