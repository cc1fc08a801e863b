package app.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mine.vm.AddressEditViewModel
import app.mine.vm.ToastLambda
import app.mine.vm.UpdateDeliveryAddressCoroutine

/**
 * The save button checks the form fields in order and shows a toast for the first empty one. It
 * submits only when all required fields are filled.
 */
@Composable
private fun AddressSubmitImpl(viewModel: AddressEditViewModel) {
    TextIconButton(
        modifier = Modifier.widthIn(max = 360.dp)
            .navigationBarsPadding().height(44.dp).clip(CircleShape).fillMaxWidth(),
        onClick = {
            val form = viewModel.getState().form

            val msg = when {
                // Returning from the click lambda with no form means nothing happens: no toast and
                // no request.
                form == null -> return@TextIconButton
                form.recipientName.isEmpty() -> "请填写收件人姓名"
                form.recipientTelephone.isEmpty() -> "请填写收件人电话"
                // Only the province field is checked for the region choice, so a city or district
                // left empty is not caught here.
                form.recipientAddressProvince.isEmpty() -> "选择省 / 市 / 区"
                form.recipientAddressDesc.isEmpty() -> "请填写收件人详细地址"
                else -> ""
            }

            if (msg.isNotEmpty()) {
                ToastLambda(viewModel).invoke(msg)
            } else {
                // The update runs only when every check above has passed, which is when msg is the
                // empty string.
                viewModel.launch(UpdateDeliveryAddressCoroutine(viewModel, null))
            }
        },
        content = {
            Text(
                text = "保存",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                color = Color.White
            )
        },
        startIcon = null,
        backgroundColor = Color(0xFF222222)
    )
}
