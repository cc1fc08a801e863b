/*
 * Draws one hospital card row, with the name and address stacked on the left and a map button, a
 * thin divider and a call button on the right. The name and address are read from the view model's
 * current state when the row is composed, and a missing value shows as empty text. Tapping the
 * name runs OpenDetailAction with the view model and nav controller. The call button runs
 * CallHospitalAction with the same view model and the given context.
 */
package app.hospital

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope
import app.theme.bodyFontWeight
import app.theme.dividerColor
import app.theme.subtitleColor
import app.hospital.physical.PhysicalDetailViewModel
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController

/**
 * The opt-in is needed because ModalBottomSheetState comes from the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class HospitalCardContent(
    val viewModel: PhysicalDetailViewModel,
    val navCtrl: NavController,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val context: Context
) {
    /**
     * Because invoke is an operator, a built instance is drawn by calling it, for example
     * HospitalCardContent(vm, nav, scope, sheet, ctx)().
     */
    @Composable
    operator fun invoke() {
        // SpaceBetween, with 16 dp of end padding, keeps the buttons against the right edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text column all the width the buttons leave over, so a long name
            // or address cannot push the buttons out of the row.
            Column(modifier = Modifier.weight(1f).padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.mipmap.ic_hospital_icon),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp)
                    )
                    Spacer(Modifier.size(4.dp))
                    // Only the name text is clickable, not its icon or the whole column.
                    Text(
                        text = viewModel.currentState.hospitalInfo?.name ?: "",
                        modifier = Modifier.clickable(onClick = OpenDetailAction(viewModel, navCtrl)),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.size(10.dp))
                // No vertical alignment is set, so the icon stays at the top when the address
                // wraps to two lines.
                Row {
                    Image(
                        painter = painterResource(R.mipmap.ic_hospital_location),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp)
                    )
                    Spacer(Modifier.size(4.dp))
                    // The address shows at most two lines, and the rest is cut off with an
                    // ellipsis.
                    Text(
                        text = viewModel.currentState.hospitalInfo?.address ?: "",
                        color = MaterialTheme.colorScheme.subtitleColor,
                        fontSize = 14.sp,
                        fontWeight = bodyFontWeight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The map button runs HospitalDetailCoroutine with the sheet state on the given
                // scope, as the sheet works from a coroutine.
                Button(
                    onClick = HospitalDetailCoroutine(sheetState, scope),
                    modifier = Modifier.height(30.dp),
                    shape = RoundedCornerShape(3.dp),
                    contentPadding = PaddingValues(0.dp),
                    content = mapButtonLambda
                )
                // This is a vertical divider 1.5 dp wide and 16 dp tall, with 11 dp of space on
                // each side.
                Box(
                    Modifier.padding(horizontal = 11.dp)
                        .size(1.5.dp, 16.dp)
                        .background(MaterialTheme.colorScheme.dividerColor)
                )
                Button(
                    onClick = CallHospitalAction(viewModel, context),
                    modifier = Modifier.height(30.dp),
                    shape = RoundedCornerShape(3.dp),
                    contentPadding = PaddingValues(0.dp),
                    content = telButtonLambda
                )
            }
        }
    }
}
