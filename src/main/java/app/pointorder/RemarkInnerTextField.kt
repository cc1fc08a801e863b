/*
 * Decorates the remark field as a full-width box at least 60dp tall. The box draws the editable
 * text and, while the stored remarks are empty, a hint in the theme's hint color.
 */
package app.pointorder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.integral.GoodsOrderViewModel
import app.theme.textHint

@Composable
fun RemarkInnerTextField(viewModel: GoodsOrderViewModel, innerTextField: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 60.dp)) {
        innerTextField()
        // The field is drawn first, so the hint sits over it at the box's top-left. Emptiness is
        // read from the view model, not from the field itself.
        if (viewModel.getState.remarks.isEmpty()) {
            Text(text = "选填，请填写或上传备注信息内容", color = MaterialTheme.colors.textHint, fontSize = 14.sp)
        }
    }
}
