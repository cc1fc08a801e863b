/*
 * Shows a header row with the company's count of open positions, in the primary theme colour at
 * weight 500, with 5 dp of padding above and 12 dp below.
 */
package app.job.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.api.bean.company.CompanyInfo

class RecruitmentCountHeader(private val company: CompanyInfo) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(top = 5.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is inserted through string interpolation between full-width parentheses,
            // so a recruitmentCount of 12 renders as 在招职位（12）.
            Text(
                text = "在招职位（${company.recruitmentCount}）",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.W500
                ),
            )
        }
    }
}
