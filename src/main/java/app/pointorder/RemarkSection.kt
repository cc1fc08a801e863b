/*
 * Builds the remarks block of an order form: a label, a 10dp gap, then a text field bound to the
 * view model's remarks. Edits go through OnRemarkChanged, which writes them into a copied
 * view-model state. The field reads its value back from that state. RemarkInnerTextField supplies
 * the minimum-height box and the empty-state hint.
 */
package app.pointorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.integral.GoodsOrderViewModel
import app.theme.textPrimary

@Composable
fun RemarkSection(viewModel: GoodsOrderViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 11.dp, vertical = 13.dp)) {
        Text(text = "备注信息", color = MaterialTheme.colors.textPrimary, fontSize = 14.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // Remembered per view model, so recomposition passes the same handler instance and builds
        // a new one only when the view model changes.
        val onRemarkChanged = remember(viewModel) { OnRemarkChanged(viewModel) }
        // A change whose result exceeds 200 characters is ignored by the handler. The field then
        // keeps showing its previous text, because its value comes from state.
        BasicTextField(
            value = viewModel.getState.remarks,
            onValueChange = onRemarkChanged,
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 60.dp),
            enabled = true,
            textStyle = MaterialTheme.typography.body1,
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            decorationBox = { innerTextField -> RemarkInnerTextField(viewModel, innerTextField) }
        )
    }
}
