/*
 * Wraps screen content in a modal bottom sheet with a title row, a tappable phone-number row and a
 * cancel row, separated by thin dividers. The sheet starts hidden. Content receives the sheet
 * state and coroutine scope, so it can drive the sheet itself. Tapping the number runs
 * CallPhoneAction with the scope, the number supplier, the sheet state and the context. The cancel
 * row and the system back button both hide the sheet by launching hide in the same scope.
 */
package app.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.dividerColor
import app.theme.primaryText

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KefuBottomDialog(
    telPhone: () -> String,
    content: @Composable (ModalBottomSheetState, CoroutineScope) -> Unit
) {
    val context = LocalContext.current
    // Starting Hidden keeps the sheet off-screen until this state is changed, for example by
    // content through the state passed to it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Shared by all three rows, so each row is full width and 56 dp tall with centered text.
    val itemModifier = Modifier.fillMaxWidth().height(56.dp)
    val textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.primaryText)
    ModalBottomSheetLayout(
        sheetContent = {
            Box(itemModifier, contentAlignment = Alignment.Center) {
                Text("官方客服电话", textAlign = TextAlign.Center, style = textStyle)
            }
            Divider(Modifier.fillMaxWidth(), 0.5.dp, MaterialTheme.colorScheme.dividerColor)
            Box(
                itemModifier.clickable(onClick = CallPhoneAction(scope, telPhone, sheetState, context)),
                contentAlignment = Alignment.Center
            ) {
                // telPhone is a function, so the displayed number is read again each time this
                // text recomposes rather than fixed when the dialog is created.
                Text(telPhone(), textAlign = TextAlign.Center, style = textStyle)
            }
            Divider(Modifier.fillMaxWidth(), 0.5.dp, MaterialTheme.colorScheme.dividerColor)
            Box(
                itemModifier.clickable(onClick = LaunchSheetAction(sheetState, scope)),
                contentAlignment = Alignment.Center
            ) {
                Text("取消", textAlign = TextAlign.Center, style = textStyle)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
        sheetContentColor = MaterialTheme.colorScheme.primaryText,
        scrimColor = Color(0x34000000)
    ) {
        content(sheetState, scope)
        // The handler is enabled only while the sheet is visible, so back presses reach other
        // handlers once it is hidden. hide suspends, which is why it is launched in the remembered
        // scope.
        BackHandler(sheetState.isVisible) {
            scope.launch { sheetState.hide() }
        }
    }
}
