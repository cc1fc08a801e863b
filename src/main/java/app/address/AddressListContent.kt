/*
 * Fills a lazy list with a fixed header item followed by one item per recipient address from the
 * common view model's state. A single AddressItemContent is shared by all address items and called
 * with each index.
 */
package app.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.mine.vm.AddressViewModel
import app.screens.CommonViewModel

/**
 * LazyListScope Lambda - 地址列表内容：顶部一项，之后是地址列表
 */
class AddressListContent(
    private val repository: CommonViewModel,
    private val viewModel: AddressViewModel,
    private val navigator: NavController,
    private val listState: MutableIntState,
    private val uiState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AddressScreenContent.screenBodyContent)
        // A null address list is treated as empty, so only the header item is emitted.
        val addrs = repository.getState().addressList ?: emptyList()
        val itemContent = AddressItemContent(
            list = addrs,
            viewModel = viewModel,
            navigator = navigator,
            listState = listState,
            uiState = uiState
        )

        // Count, keys and content types all read the same addrs snapshot, so every index passed to
        // the key and content-type lambdas is in range.
        scope.items(
            count = addrs.size,
            key = { AddressIdMapper(addrs[it]) },
            contentType = { ItemKeyProvider(addrs[it]) }
        ) { index -> itemContent(this, index) }
    }
}
