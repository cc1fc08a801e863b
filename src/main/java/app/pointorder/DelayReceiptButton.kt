/*
 * Renders the label of a delay-receipt button in a row, picking one of two strings from the order
 * in the detail view model's current view state. The style never varies: 14sp, normal weight,
 * theme secondary text color.
 */
package app.pointorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.integral.PointOrderDetailViewModel

class DelayReceiptButton(
    private val viewModel: PointOrderDetailViewModel
) : (
    RowScope, Composer, Int
) -> Unit {

    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {

        val order = viewModel.getViewState().order

        // A null order gets the same "已延时收货" label as a delayed one. Example: isDelay false with
        // orderState 6 gives "已延时收货"; isDelay false with orderState 2 or null gives "延时收货".
        val text = if (null != order) {

            val isDelay = order.isDelay

            if (isDelay) {
                "已延时收货"
            } else {
                val orderState = order.orderState
                val boolValue =
                    if (null == orderState) false else orderState == 6

                if (boolValue) "已延时收货" else "延时收货"
            }
        } else {
            "已延时收货"
        }

        val fontSize = 14.sp
        val color = AppColors.secondaryTextColor(MaterialTheme.colorScheme)

        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal
        )
    }
}
