/*
 * Shows imageRes across the dialog's width, with a white close icon centred below it. These are
 * the only two controls, and nothing is composed while show is false.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Image tip dialog shown while [show] is true: tapping the image calls [onConfirm], the close
 * button below it and a dismiss request call [onDismiss].
 */
@Composable
fun bannerDialog(
    show: Boolean,
    imageRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!show) return
    Dialog(onDismissRequest = onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The whole image is the click target for onConfirm. FillWidth scales it to the
            // dialog's width and keeps its aspect ratio, so its height follows its width.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onConfirm),
            )
            // The 16 dp top padding comes before size, so the button keeps its full 36 dp and sits
            // 16 dp below the image.
            IconButton(onClick = onDismiss, modifier = Modifier.padding(top = 16.dp).size(36.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}
