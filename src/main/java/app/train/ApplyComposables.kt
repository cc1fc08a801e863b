/*
 * Holds four row-scoped composable lambdas used as button contents: two call the apply and
 * confirm-pay label objects, and two draw their text directly at a fixed bold 16sp.
 */
package app.train

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val applyButtonContent: @Composable RowScope.() -> Unit =
    {
        ApplyButtonText()
    }

internal val confirmPayButtonContent: @Composable RowScope.() -> Unit =
    {
        ConfirmPayButtonText()
    }

/**
 * Unlike the first two, size and weight are set inline here instead of coming from the theme's
 * titleMedium style.
 */
internal val viewMoreButtonContent: @Composable RowScope.() -> Unit =
    {
        Text("查看更多培训", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

internal val myOrdersButtonContent: @Composable RowScope.() -> Unit =
    {
        // The same size and weight as the view-more label, with different text.
        Text("我的培训订单", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
