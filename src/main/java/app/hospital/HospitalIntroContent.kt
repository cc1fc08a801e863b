/*
 * Shows the hospital-introduction section as a title row with a small primary-coloured accent bar,
 * followed by a WebView. The factory builds the WebView once, with overview mode off and text zoom
 * fixed. The update block wraps hospitalProfile from HospitalViewModel state in a minimal HTML
 * page, loads it and logs each run.
 */
package app.hospital

import android.view.ViewGroup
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.util.AppLogger
import app.hospital.physical.HospitalViewModel

/**
 * 医院介绍
 */
@Composable
fun HospitalIntroContent(viewModel: HospitalViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .wrapContentHeight()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The bar is 2.5 × 16 dp and its corner radius is 1.25 dp, which is half the width, so
            // both ends are fully rounded.
            Box(
                modifier = Modifier
                    .size(2.5.dp, 16.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(1.25.dp))
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                "医院介绍",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.size(12.dp))

        // In the update block, the wrapper page sets a device-width viewport, clears all margins
        // and padding, and scales images to 100% width with their height kept in proportion. A
        // null hospitalInfo or profile produces an empty body. The layout params use MATCH_PARENT
        // width and WRAP_CONTENT height, so the view's height follows the loaded content.
        AndroidView(factory = {
            WebView(it).apply {
                // With overview mode off, the page is not zoomed out to fit wide content, and the
                // viewport meta in the loaded HTML controls the width instead.
                settings.loadWithOverviewMode = false
                settings.textZoom = 100 // 文字缩放固定为 100%
            }
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = 11.5.dp)
            .wrapContentHeight(), update = {
            AppLogger.log("update", "------------------------")
            it.loadDataWithBaseURL(
                null,
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                        " <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>" + (viewModel.getState().hospitalInfo?.hospitalProfile ?: "") + "</body></html>",
                "text/html",
                Charsets.UTF_8.name(),
                null
            )
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    }
}
