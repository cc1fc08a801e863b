/*
 * Composes a titled section with an accent bar and heading in a row, followed by a WebView that
 * shows the project profile HTML inside a fixed page template. The factory creates the WebView
 * once. The update block reloads the HTML whenever it runs, so the page follows the view model's
 * current state.
 */
package app.hospital

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.hospital.physical.PhysicalDetailViewModel
import app.util.AppLogger

// “项目介绍”标题及其 HTML 内容
fun ProjectIntroContent(viewModel: PhysicalDetailViewModel): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(12.dp)
    ) {
        // Vertical centring keeps the 16dp-tall bar level with the heading text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The bar is 2.5dp by 16dp. Its 1.25dp corner radius is half its width, so both ends
            // are fully rounded.
            Spacer(
                modifier = Modifier.size(2.5.dp, 16.dp)
                    .background(MaterialTheme.colors.primary, RoundedCornerShape(1.25.dp))
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "项目介绍",
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // A null profile gives an empty body. The inline style removes all margins and scales
        // images to full width. The layout params make the view match the parent's width and wrap
        // its content's height.
        AndroidView(
            factory = {
                WebView(it).apply {
                    // Turning off overview mode stops the page from zooming out to fit its
                    // content.
                    settings.loadWithOverviewMode = false
                    // Text zoom fixed at 100 shows the text at its styled size.
                    settings.textZoom = 100
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 11.5.dp).wrapContentHeight(),
            update = {
                AppLogger.d("update", "------------------------")
                it.loadDataWithBaseURL(
                    null,
                    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>" +
                            (viewModel.currentState.physicalInfo?.projectProfile ?: "") + "</body></html>",
                    "text/html",
                    Charsets.UTF_8.name(),
                    null
                )
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
