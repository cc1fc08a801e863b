/*
 * Builds the address edit page: a full-size modal bottom sheet holding a region picker wraps the
 * common Screen scaffold, and a confirm dialog guards deletion. Each time the current back stack
 * entry changes, an effect passes it through a snapshot flow into AddressLoader, which fills the
 * view model's form. The picker's cancel hides the sheet, and its confirm goes to
 * RegionSelectHandler along with the view model, scope and sheet state. The showDeleteDialog flag
 * is handed to the sheet content; the dialog's confirm calls deleteAddress and then clears the
 * flag.
 */
package app.address

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dialog.confirmDialog
import app.mine.vm.AddressEditViewModel
import app.resume.AddressPicker
import app.screen.Screen
import app.screens.CommonViewModel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import app.theme.textPrimary

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AddressEditPage(
    navCtrl: NavController,
    commonViewModel: CommonViewModel,
    viewModel: AddressEditViewModel = viewModel(),
) {
    // Read as state, so the page recomposes and the LaunchedEffect below restarts whenever the top
    // back stack entry changes.
    val navBackEntry = navCtrl.currentBackStackEntryAsState().value

    // Fill the form from the back stack entry's "address" argument
    LaunchedEffect(navBackEntry) {
        // The provider returns the captured entry and reads no snapshot state, so each launch
        // emits that one value; a null entry is dropped before AddressLoader sees it.
        snapshotFlow(FormArgsProvider(navBackEntry))
            .distinctUntilChangedBy(AddressArgMatcher(navBackEntry))
            .filterNotNull()
            .collect(AddressLoader(viewModel))
    }

    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The sheet starts hidden, accepts every state change and skips the half-expanded stop, so it
    // only moves between hidden and fully expanded.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = AlwaysTrueLambda,
            skipHalfExpanded = true,
        )
    // Remembered across recompositions; true shows the delete confirmation dialog.
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Keyed on the view model, so the same lambda is reused until the view model instance changes;
    // it deletes first and then hides the dialog.
    val confirmDeleteAction =
        remember(viewModel) {
            {
                viewModel.deleteAddress()
                showDeleteDialog.value = false
            }
        }
    // Dismissing only hides the dialog; nothing is deleted.
    confirmDialog(
        show = showDeleteDialog.value,
        title = "删除确认",
        message = "确定删除该地址吗？",
        onDismiss = { showDeleteDialog.value = false },
        onConfirm = confirmDeleteAction,
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                // Cancel hides the sheet through the remembered scope, and confirm is handled by
                // RegionSelectHandler.
                AddressPicker(
                    onCancel = SaveLaunchAction(sheetState, coroutineScope),
                    onConfirm = RegionSelectHandler(viewModel, coroutineScope, sheetState),
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
        sheetContentColor = MaterialTheme.colorScheme.textPrimary,
        scrimColor = Color(0x34000000),
    ) {
        // AddressEditScreen is drawn as the overlay, and AddressEventHandler, built from the nav
        // controller and the shared common view model, receives the screen's events.
        // AddressSheetContent is built with the sheet state, keyboard controller and dialog flag,
        // then invoked at once as the content body.
        Screen(
            screenName = "AddressEditPage",
            viewModel = viewModel,
            onEvent = AddressEventHandler(navCtrl, commonViewModel),
            overlay = {
                AddressEditScreen(navCtrl)
            },
            content = { AddressSheetContent(viewModel, coroutineScope, sheetState, keyboardController, showDeleteDialog)() },
        )
    }
}
