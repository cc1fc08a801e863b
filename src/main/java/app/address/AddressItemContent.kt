/*
 * Builds the content of one address item in a lazy list: the index picks a RecipientAddress, and
 * the item gets that address plus three handlers built from the navigator, the two shared mutable
 * states and the view model.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.velbetia.keeper.api.bean.user.RecipientAddress
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.mine.vm.AddressViewModel

/**
 * LazyColumn items 内容 Lambda - 地址项内容
 */
class AddressItemContent(
    private val list: List<RecipientAddress>,
    private val viewModel: AddressViewModel,
    private val navigator: NavController,
    private val listState: MutableIntState,
    private val uiState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val addr = list[index]
        val onNavigate = AddressSelectHandler2(navigator)
        // remember keeps one handler per item across recompositions, while the view-model action
        // is rebuilt only when viewModel changes.
        val onStateAction = remember { SelectIndexHandler(listState, uiState) }
        val onRepositoryAction = remember(viewModel) { SelectIndexAction(viewModel) }
        AddressDetailContent(addr, onNavigate, onStateAction, onRepositoryAction)
    }
}
