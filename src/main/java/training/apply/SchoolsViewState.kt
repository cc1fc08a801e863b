/*
 * The cache is declared in the class body, so equals and copy ignore it, and every copied instance
 * starts with an empty map.
 */
package training.apply

import com.velbetia.keeper.api.bean.train.SchoolInfo
import com.velbetia.keeper.api.bean.train.SelOptionItem

data class SchoolsViewState(
    val isRefreshing: Boolean = false,
    val options: List<SelOptionItem>? = null,
    val schools: List<SchoolInfo>? = null,
    val aId: Int? = null
) {
    val cache = mutableMapOf<Int, List<SchoolInfo>?>()
}
