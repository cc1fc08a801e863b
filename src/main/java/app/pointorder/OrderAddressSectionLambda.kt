package app.pointorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import app.theme.AppColors
import app.integral.PointOrderDetailViewModel
import androidx.compose.foundation.layout.Spacer

/**
 * Shipping address card. It reads the order from the view model on each recomposition, so it
 * follows whatever the state currently holds.
 */
internal class OrderAddressSectionLambda(val orderViewModel: PointOrderDetailViewModel) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // 12 dp padding on every side, with children stacked top-down and aligned to the start
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "收货地址", fontSize = 14.sp, fontWeight = FontWeight.Medium,
                color = AppColors.primaryText(MaterialTheme.colorScheme),
            )
            // 11 dp above and below the 0.75 dp divider separates the heading from the address
            // body.
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 11.dp),
                thickness = .75.dp,
                color = AppColors.secondaryText(MaterialTheme.colorScheme)
            )
            // While the order or its address is null, an empty text is shown so the layout keeps
            // its shape.
            Text(
                text = orderViewModel.getViewState().order?.addressShow
                    ?: "",
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = AppColors.primaryText(MaterialTheme.colorScheme)
            )
            Spacer(modifier = Modifier.height(7.dp))
            // Name and phone are separated by two spaces. If either is null it becomes empty, and
            // a missing order shows only the two spaces.
            Text(
                text = "${orderViewModel.getViewState().order?.recipientName ?: ""}  ${
                    orderViewModel.getViewState().order?.recipientTelephone ?: ""
                }",
                fontSize = 12.5.sp,
                fontWeight = FontWeight.Normal,
                color = AppColors.tertiaryText(MaterialTheme.colorScheme)
            )
        }
    }
}
