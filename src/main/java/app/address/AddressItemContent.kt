package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.velbetia.keeper.api.bean.user.RecipientAddress
import app.mine.vm.AddressRepository

/**
 * LazyColumn items 内容 Lambda - 地址项内容
 */
class AddressItemContent(
    private val list: List<RecipientAddress>,
    private val viewModel: AddressRepository,
    private val navigator: x4.i_2,
    private val listState: q0.i1_2,
    private val uiState: q0.k1_2<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val addr = list[index]
        // This action is not remembered, so it is rebuilt for each item on every recomposition.
        val onNavigate = AddressNavigateAction(navigator)
        // No key is given, so the first listState and uiState are kept even if later ones differ.
        val onStateAction = remember { AddressStateAction(listState, uiState) }
        // This action is rebuilt only when viewModel changes.
        val onRepositoryAction = remember(viewModel) { AddressRepositoryAction(viewModel) }
        AddressDetailContent(addr, onNavigate, onStateAction, onRepositoryAction)
    }
}
