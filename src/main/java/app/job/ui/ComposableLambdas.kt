/*
 * Holds reusable composable lambdas: row-scoped labels for paired cancel and confirm slots, all
 * set at 17 sp, plus a private SelectionDialog preview fed with PreviewData options.
 */
package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.preview.PreviewData
import app.theme.textPrimary

object ComposableLambdas {
    /**
     * Cancel label in textPrimary; cancelLabelSecondary below renders the same text, color and
     * size.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(text = "\u53D6\u6D88", color = MaterialTheme.colorScheme.textPrimary, fontSize = 17.sp)
    }

    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(text = "\u786E\u5B9A", color = MaterialTheme.colorScheme.n, fontSize = 17.sp)
    }

    val cancelLabelSecondary: @Composable RowScope.() -> Unit = {
        Text(text = "\u53D6\u6D88", color = MaterialTheme.colorScheme.textPrimary, fontSize = 17.sp)
    }

    val confirmLabelSecondary: @Composable RowScope.() -> Unit = {
        Text(text = "\u786E\u5B9A", color = MaterialTheme.colorScheme.n, fontSize = 17.sp)
    }

    /**
     * The selected value is fixed and both callbacks ignore their input, so selecting or
     * dismissing changes nothing.
     */
    private val dialogContent: @Composable () -> Unit = {
        SelectionDialog(
            items = PreviewData.options,
            selectedValue = "事务部 - 新证大厨",
            onValueSelected = { },
            onDismiss = { }
        )
    }
}
