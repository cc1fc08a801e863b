/*
 * Renders a hospital's supportTypeName as a small bordered tag, or nothing at all when that name
 * is empty.
 */
package app.hospital

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.velbetia.keeper.api.bean.hospital.HospitalInfo

@Composable
fun SupportTypeText(hospitalInfo: HospitalInfo) {
    // An empty name emits no Row, so no top padding or border is left in the parent layout.
    if (hospitalInfo.supportTypeName.isNotEmpty()) {
        // spacedBy only adds space between children, and this Row holds a single Text.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The border is drawn before the padding, so the 4dp by 2dp inset sits inside the
            // outline with 3dp rounded corners, and wrapContentSize keeps the tag as small as its
            // text.
            Text(
                text = hospitalInfo.supportTypeName,
                color = AppColors.textColor(MaterialTheme.colors),
                fontSize = 10.5.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .border(
                        1.dp,
                        AppColors.borderColor(MaterialTheme.colors),
                        RoundedCornerShape(3.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .wrapContentSize()
            )
        }
    }
}
