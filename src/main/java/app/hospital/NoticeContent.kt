/*
 * Renders a notice section: a heading row with a thin accent bar and a bold primary-colored title,
 * followed by an embedded WebView that fills the width. The view is created by WebViewFactory2.
 * Its content is applied by an update callback built from the detail view model.
 */
package app.hospital

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.hospital.physical.PhysicalDetailViewModel

class NoticeContent(
    @JvmField val viewModel: PhysicalDetailViewModel
) {
    @Composable
    operator fun invoke() {
        val modifier1 = Modifier
        Column(modifier1.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The bar is 2.5 dp wide with 1.25 dp corners, half its width, so both ends are
                // fully rounded.
                Box(
                    modifier1.size(2.5.dp, 16.dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(1.25.dp))
                )
                Spacer(modifier1.size(10.dp))
                Text(
                    "注意事项", color = MaterialTheme.colorScheme.primary, fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            val model = viewModel
            // The callback is remembered per view model, so the same instance survives
            // recompositions until the model changes. AndroidView calls it after creating the view
            // and on later recompositions.
            val update: (WebView) -> Unit = remember(model) { AnnouncementsWebUpdate(model) }
            // wrapContentHeight lets the view's height follow its measured content. The view
            // starts 11.5 dp below the heading.
            AndroidView(
                factory = WebViewFactory2,
                modifier = modifier1.fillMaxWidth().padding(top = 11.5.dp).wrapContentHeight(),
                update = update
            )
        }
    }
}
