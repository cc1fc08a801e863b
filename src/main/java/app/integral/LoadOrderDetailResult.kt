/*
 * Stores a loaded order as the new view state; null leaves the state unchanged.
 */
package app.integral

import com.velbetia.keeper.api.bean.point.PointOrder

internal suspend fun PointOrderDetailViewModel.LoadOrderDetailResult(item: PointOrder?) {
    item?.let {
        viewState.value = PointOrderDetailViewState(order = it)
    }
}
