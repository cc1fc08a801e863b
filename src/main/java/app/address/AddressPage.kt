package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewEvent
import app.mine.vm.AddressRepository
import app.screens.BaseViewModel
import app.dialog.SimpleTopAppBar
import app.dialog.confirmDialog
import app.screen.coloredShadow
import app.screen.Screen
import app.screen.withTopPadding
import app.screen.swipeRefresh
import app.theme.textSecondary
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.RecipientAddress
import androidx.navigation.NavController

/**
 * Address list screen; deleting an address goes through a confirmation dialog whose target id and
 * visibility are held here.
 */
@Composable
fun AddressPage(
    navCtrl: NavController,
    commonViewModel: BaseViewModel,
    viewModel: AddressRepository = viewModel()
) {
    // id of the address that waits for the delete confirmation
    val selectedId = remember { mutableIntStateOf(0) }
    // The list sets the id before showing the dialog, so the confirm action reads the id chosen
    // last.
    val showDialog = remember { mutableStateOf(false) }

    // The dialog is declared outside the screen content so that it sits above the list.
    confirmDialog(
        show = showDialog.value,
        title = "删除确认",
        message = "确定删除该地址吗？",
        onDismiss = remember { { showDialog.value = false } },
        onConfirm = remember(viewModel) {
            {
                // The id is read at confirm time, not captured when the lambda is remembered, so a
                // later selection is still picked up.
                viewModel.deleteAddress(selectedId.intValue)
                showDialog.value = false
            }
        }
    )

    Screen(
        TAG = "AddressPage",
        viewModel = viewModel,
        onRetry = remember(commonViewModel) {
            { event: ViewEvent ->
                if (event == ViewEvent.ConfirmEvent) {
                    // Only a confirm event reloads; other retry events are ignored.
                    commonViewModel.reload()
                }
            }
        },
        remember(commonViewModel) {
            { commonViewModel.reload() }
        },
        topBar = {
            SimpleTopAppBar(title = "我的收货地址", onBack = BackAction(navCtrl))
        }
    ) {
        // Pull-to-refresh reloads through the common view model, not the address repository.
        swipeRefresh(
            Modifier.withTopPadding(),
            RefreshIndicator,
            remember(commonViewModel) { RefreshAction(commonViewModel) },
            AddressListContent(commonViewModel, viewModel, navCtrl, selectedId, showDialog)
        )
    }
}

/**
 * Shows one address in a card; the delete and region callbacks take an Int.
 */
@Composable
fun AddressDetailContent(
    address: RecipientAddress,
    onSubmit: (RecipientAddress) -> Unit,
    onSelectRegion: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit
) {
    coloredShadow(content = AddressItemContent(address, onDeleteClick, onSubmit, onSelectRegion))
}

/**
 * Empty state; the weight makes it fill the space left in the column, and the scroll keeps it
 * usable when that space is short.
 */
@Composable
fun ColumnScope.EmptyAddressContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_address_empty),
            contentDescription = "",
            modifier = Modifier.padding(start = 87.dp, top = 95.dp, end = 87.dp, bottom = 26.dp)
        )
        // Caption shown under the empty-list image.
        Text(
            text = "一个地址都没有了",
            color = MaterialTheme.colors.textSecondary,
            fontSize = 14.sp
        )
    }
}
