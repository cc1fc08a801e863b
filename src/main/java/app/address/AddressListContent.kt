package app.address

import androidx.compose.foundation.lazy.LazyListScope
import app.mine.vm.AddressRepository
import app.screens.BaseViewModel

/**
 * LazyListScope Lambda - 地址列表内容：顶部一项，之后是地址列表
 */
class AddressListContent(
    private val repository: BaseViewModel,
    private val viewModel: AddressRepository,
    private val navigator: x4.i_2,
    private val listState: q0.i1_2,
    private val uiState: q0.k1_2<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header is always emitted, even when there are no addresses, so address rows start at
        // list position 1 and not 0.
        scope.item(content = AddressListLambdas.Header)
        // A null addresses value means no address rows are shown.
        val addrs = repository.getState().addresses ?: emptyList()
        val itemContent = AddressItemContent(
            list = addrs,
            viewModel = viewModel,
            navigator = navigator,
            listState = listState,
            uiState = uiState
        )

        // Keys come from addrs, so they must be unique within this list, or LazyColumn throws at
        // runtime.
        scope.items(
            count = addrs.size,
            key = AddressIdMapper(addrs, AddressKey),
            contentType = ItemKeyProvider(addrs, AddressContentType)
        ) { index -> itemContent(this, index) }
    }
}
