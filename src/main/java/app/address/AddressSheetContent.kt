/*
 * Builds the address edit sheet body as a composable function object whose inputs are fixed at
 * construction. invoke lays out a scrolling column: a card that builds and directly invokes an
 * AddressFormContent with the same view model, scope, sheet state and keyboard controller, then a
 * weighted spacer, a shadowed divider and a fixed-height bar with two buttons. The delete button
 * only sets the shared expanded flag to true and leaves the confirmation to whoever observes that
 * flag. Saving is handed to SubmitAddressAction, which is given only the view model. No button
 * reads the sheet state or the keyboard controller itself; those reach the form alone.
 */
package app.address

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.mine.vm.AddressEditViewModel
import kotlinx.coroutines.CoroutineScope
import app.theme.disabledContainer
import app.theme.disabledContent
import app.theme.primaryButtonColors
import app.screen.withTopPadding

/**
 * Content of the address edit sheet: a scrollable column with the form card
 * and a bottom bar holding two action buttons.
 */
internal class AddressSheetContent(
    private val viewModel: AddressEditViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
    private val expanded: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * invoke returns the result of the Column call, so the whole sheet is this one column and
     * nothing is drawn outside it.
     */
    @Composable
    override fun invoke() = Column(
        modifier = Modifier
            .withTopPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A new AddressFormContent is constructed each time this card content recomposes; it
        // receives every constructor argument except expanded. The 16 dp horizontal padding
        // matches the button bar so the form and buttons line up.
        Card(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
            elevation = 0.dp,
            content = { AddressFormContent(viewModel, scope, sheetState, keyboardController)() },
        )
        // Pushes the button bar to the bottom of the sheet
        Spacer(modifier = Modifier.weight(1f))
        // The 1 dp shadow gives the line separating form and bar a raised edge.
        HorizontalDivider(modifier = Modifier.shadow(1.dp), thickness = 1.dp)
        // A 53 dp bar holding 40 dp buttons centred vertically leaves (53 − 40) / 2 = 6.5 dp above
        // and below each button.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .height(53.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered without a key, so the action keeps the expanded state it captured on
            // first composition even if a different state is passed in later; it opens the
            // delete confirmation.
            Button(
                onClick = remember { { expanded.value = true } },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.disabledContainer,
                    disabledContentColor = MaterialTheme.colorScheme.disabledContent,
                ),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(0.dp),
                content = { Text(text = "删除") },
            )
            // Both buttons have weight 1, so they split what remains after this gap: on a 360 dp
            // row minus 32 dp padding, each is (328 − 16) / 2 = 156 dp wide.
            Spacer(modifier = Modifier.width(16.dp))
            // Keyed on viewModel, so a new SubmitAddressAction is made only when the view model
            // instance changes.
            Button(
                onClick = remember(viewModel) { SubmitAddressAction(viewModel) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                colors = primaryButtonColors(),
                contentPadding = PaddingValues(0.dp),
                content = { Text(text = "保存") },
            )
        }
    }
}
