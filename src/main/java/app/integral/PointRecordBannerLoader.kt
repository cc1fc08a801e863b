/*
 * Sets the view model's banners to the given list, using an empty list when null.
 */
package app.integral

import com.velbetia.keeper.api.bean.common.BannerItem

class PointRecordBannerLoader(
    private val viewModel: IntegralRecordViewModel,
) {

    operator fun invoke(list: List<BannerItem>?) {
        viewModel.state.value = viewModel.state.value.copy(
            banners = list ?: emptyList(),
        )
    }
}
