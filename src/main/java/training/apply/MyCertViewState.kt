/*
 * Holds the state for a certificate list: a refreshing flag and the certificates, which are null
 * until set.
 */
package training.apply

import com.velbetia.keeper.api.bean.cert.MyCertInfo

data class MyCertViewState(
    val isRefreshing:Boolean = false,
    val certInfos: List<MyCertInfo>? = null
)
