/*
 * Shows the service-notice section as a title row followed by a WebView. The row's background is
 * the optional Drawable, stretched to the row's full size, and the accent bar and title use the
 * theme background colour so they stand out against that image. The WebView is created with
 * overview mode off and text zoom fixed. Its update callback is a NoticeClickHandler built from
 * the view model.
 */
package app.hospital

import android.graphics.drawable.Drawable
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.hospital.physical.PhysicalDetailViewModel

/**
 * 服务须知
 */
@Composable
fun ServiceNoticeContent(viewModel: PhysicalDetailViewModel, icon: Drawable?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // 标题栏背景图
                    icon?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    // Bounds are reset on every draw, so the image follows the row's current size.
                    // When icon is null, no background is drawn.
                    icon?.draw(drawContext.canvas.nativeCanvas)
                }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The accent bar has the same 2.5 × 16 dp shape as in the introduction section, but it
            // uses the background colour instead of the primary colour.
            Box(
                modifier = Modifier
                    .size(2.5.dp, 16.dp)
                    .background(MaterialTheme.colorScheme.background, RoundedCornerShape(1.25.dp))
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                "服务须知",
                color = MaterialTheme.colorScheme.background,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 加载服务须知内容的更新回调。
        val onNoticeClick = remember(viewModel) { NoticeClickHandler(viewModel) }

        // remember is keyed on viewModel, so the same handler instance is passed as update across
        // recompositions and is rebuilt only when a different view model arrives.
        AndroidView(
            factory = {
                WebView(it).apply {
                    settings.loadWithOverviewMode = false
                    settings.textZoom = 100
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(11.5.dp)
                .wrapContentHeight(),
            update = onNoticeClick,
        )
    }
}
