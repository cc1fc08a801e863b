/*
 * Certificate info plus groups, each a String label with Int and String pairs.
 */
package training.apply

import com.velbetia.keeper.api.bean.cert.CertInfo

data class CertDetailViewState(
    val certInfo: CertInfo? = null,
    val data: List<Pair<String, List<Pair<Int, String>>>> = emptyList()
)
