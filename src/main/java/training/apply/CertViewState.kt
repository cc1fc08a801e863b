/*
 * Holds whether a refresh is in progress and any loaded certificate list.
 */
package training.apply

import com.velbetia.keeper.api.bean.cert.CertInfo

data class CertViewState(
    val isRefreshing: Boolean = false,
    val certs: List<CertInfo>? = null
)
