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
import app.hospital.physical.HospitalViewModel

/**
 * Section showing a titled header and the hospital explanation inside a web view.
 */
class ExamDetailSection(
    private val viewModel: HospitalViewModel
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier
        // The column fills the width and has 12 dp padding on every side.
        Column(modifier.fillMaxWidth().padding(12.dp)) {
            // Title row: marker bar and section title
            // The title row centres the marker bar and the text vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 2.5×16 dp bar with 1.25 dp rounded corners, drawn in the theme's primary colour.
                Box(
                    modifier.size(2.5.dp, 16.dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(1.25.dp))
                )
                Spacer(modifier.size(10.dp))
                Text(
                    "体检信息", color = MaterialTheme.colorScheme.primary, fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // This closes the row before the web view, so the web view is laid out as the column's
            // second child.

            // Web view showing the hospital's explanation
            // The update callback is rebuilt only when the view model instance changes, so the web
            // view is not reloaded on every recomposition.
            val updateBlock: (WebView) -> Unit = remember(viewModel) { HospitalInfoWebView(viewModel) }
            AndroidView(
                factory = WebViewFactory,
                modifier = modifier.fillMaxWidth().padding(top = 11.5.dp).wrapContentHeight(),
                update = updateBlock
            )
        }
    }
}
