/*
 * Returns the state's certInfo banner on each call, or null when certInfo is null.
 */
package app.train

import training.apply.CertDetailViewState

internal class CertBannerProvider(private val certState: CertDetailViewState) : () -> Any? {
    override fun invoke(): Any? {
        val info = certState.certInfo
        return info?.banner
    }
}
