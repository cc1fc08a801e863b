/*
 * Renders the four rows of the address form from viewModel.state.addressForm and writes edits back
 * into that state. The class implements a composable function type, so the holder builds it with
 * the view model, a coroutine scope, the region sheet state and the keyboard controller, then
 * invokes it. Name and telephone edits go through handler objects remembered per view model. The
 * detail line copies the form inline, and the region row never edits text: it only opens the
 * sheet.
 */
package app.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import app.mine.vm.AddressEditViewModel
import app.settings.PwdDivider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The address form card: recipient name, telephone, region (opens the region picker sheet) and the
 * detail line, each laid out by RequiredField.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class AddressFormContent(
    private val viewModel: AddressEditViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null form gives an empty string in every row, so the fields draw empty instead of
        // failing.
        val form = viewModel.state.addressForm
        Column(Modifier.fillMaxWidth()) {
            val name = form?.recipientName.orEmpty()
            // remember(viewModel) keeps one handler instance across recompositions and makes a new
            // one only when the view model changes.
            BasicTextField(
                value = name,
                onValueChange = remember(viewModel) { NameChangeHandler(viewModel) },
                singleLine = true,
                decorationBox = { RequiredField("收件人", name, "请填写收件人姓名")(it) },
            )
            PwdDivider()
            val telephone = form?.recipientTelephone.orEmpty()
            BasicTextField(
                value = telephone,
                onValueChange = remember(viewModel) { PhoneChangeHandler(viewModel) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                decorationBox = { RequiredField("手机号码", telephone, "请填写收件人电话")(it) },
            )
            PwdDivider()
            // The region is chosen in the picker sheet, never typed.
            val region = form?.let { it.recipientAddressProvince + it.recipientAddressCity + it.recipientAddressCounty }.orEmpty()
            Column(
                Modifier.clickable {
                    // The soft keyboard is hidden before the sheet opens; with a null controller
                    // this step does nothing.
                    keyboardController?.hide()
                    // show() is a suspending call, so it is launched in the passed scope instead
                    // of running in the click callback.
                    scope.launch { sheetState.show() }
                }
            ) {
                RequiredField("所在地区", region, "选择省 / 市 / 区").invoke { Text(region) }
            }
            PwdDivider()
            val desc = form?.recipientAddressDesc.orEmpty()
            // With a null addressForm the copy yields null again, so typing leaves the form
            // unchanged. singleLine is not set here, so the detail text can wrap.
            BasicTextField(
                value = desc,
                onValueChange = { viewModel.state = viewModel.state.copy(addressForm = viewModel.state.addressForm?.copy(recipientAddressDesc = it)) },
                decorationBox = { RequiredField("详细地址", desc, "请填写收件人详细地址")(it) },
            )
        }
    }
}
