/*
 * Renders a hospital summary card as a Compose function object. The card shows the hospital's name
 * and address, a divider line, an exam-items label with an optional certificate tag, and two
 * action buttons. Each text is read from hospitalViewModel.getState().hospitalInfo at composition
 * time. A null hospital or a null field shows empty text or no tag. The constructor's density
 * feeds only the divider drawer. The bottom sheet state, coroutine scope and context are handed to
 * the two click handlers.
 */
package app.hospital

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.hospital.HospitalInfo
import kotlinx.coroutines.CoroutineScope
import app.theme.chipColor
import app.theme.dividerColor
import app.theme.subtitleColor
import app.theme.textColor
import app.hospital.physical.HospitalViewModel

/**
 * The opt-in is needed because the constructor takes ModalBottomSheetState, which is experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class HospitalInfoContent(
    @JvmField val density: Density,
    @JvmField val hospitalViewModel: HospitalViewModel,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val snackbarState: ModalBottomSheetState,
    @JvmField val context: Context
) {
    @Composable
    operator fun invoke() {
        val modifier1 = Modifier
        // The root column spans the full width and is padded 12 dp on every side. All rows below
        // share one bare Modifier as their starting point.
        Column(modifier1.fillMaxWidth().padding(12.dp)) {
            // Hospital name row
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is 17 dp square with a 4 dp gap before the name, the same sizes the
                // address row uses below.
                val hospitalIcon = painterResource(R.mipmap.ic_hospital_icon)
                val iconSize = 17f
                Image(hospitalIcon, "", modifier1.size(iconSize.dp))
                val iconSpacing = 4f
                Spacer(modifier1.size(iconSpacing.dp))
                val viewModel = hospitalViewModel
                val hospital: HospitalInfo? = viewModel.getState().hospitalInfo
                // A missing hospital and a null name both fall back to an empty string, so Text
                // always receives a value.
                var name = hospital?.name
                if (name == null) {
                    name = ""
                }
                Text(name, color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
            }
            Spacer(modifier1.size(10.dp))

            // Hospital address row
            Row(verticalAlignment = Alignment.Top) {
                Image(painterResource(R.mipmap.ic_hospital_location), "", modifier1.size(17.dp))
                Spacer(modifier1.size(4.dp))
                // The address uses the same null-to-empty fallback as the name. It is capped at
                // two lines and ellipsized beyond that.
                var address = hospitalViewModel.getState().hospitalInfo?.address
                if (address == null) {
                    address = ""
                }
                Text(
                    address, color = MaterialTheme.colorScheme.subtitleColor, fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 2
                )
            }

            // Dashed divider
            val itemSpacing = 11f
            // Despite its name, this value is a Modifier, not a color. It is full width and 0.75
            // dp tall with 11 dp above and below, so the divider takes 22.75 dp of height.
            val borderColor = modifier1.padding(vertical = itemSpacing.dp).fillMaxWidth()
                .height(0.75.dp)
            val currentDensity = density
            // The drawer is keyed on density, so it is rebuilt only when density changes, not on
            // every recomposition. drawWithContent then calls it to paint the empty Box.
            val drawDivider = remember(currentDensity) { DashedBorderDrawer(currentDensity) }
            Box(borderColor.drawWithContent(drawDivider))

            // Exam items with the supported certificate tag
            Row(
                modifier1.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier1.wrapContentSize()) {
                    Text("体检项目", color = MaterialTheme.colorScheme.subtitleColor, fontSize = 14.sp)
                    // The state is read again here rather than reused from the name row, so every
                    // row reflects getState() at this composition.
                    val supportType = hospitalViewModel.getState().hospitalInfo?.supportType
                    // 1 and 2 are the two supported certificate types; anything else shows no tag
                    val str = if (supportType != null) {
                        if (supportType == 1) {
                            "两年健康证"
                        } else if (supportType == 2) {
                            "一检两证"
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // A null label skips the whole tag row, leaving only the title in the column.
                    if (str != null) {
                        // The background comes before both paddings, so it covers the padded area.
                        // The two paddings add up to 11.5 dp above the tag and 3.5 dp below it.
                        Row(
                            modifier1.background(MaterialTheme.colorScheme.background)
                                .padding(vertical = 3.5.dp).padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val tagBackground = MaterialTheme.colorScheme.chipColor
                            val tagCorner = 3f
                            // tagCorner serves as both the 3 dp corner radius and the 3 dp
                            // vertical inner padding. Horizontal padding is 9 dp.
                            Text(
                                str,
                                    modifier1.background(tagBackground, RoundedCornerShape(tagCorner.dp))
                                    .border(1.dp, Color(0xFFDDDDDD), RoundedCornerShape(tagCorner.dp))
                                    .padding(horizontal = 9.dp, vertical = tagCorner.dp)
                                    .wrapContentHeight(),
                                color = MaterialTheme.colorScheme.textColor,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // Action buttons
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Both buttons share a fixed 30 dp height, 3 dp corners and zero content
                    // padding, so their width comes from their content lambdas.
                    val buttonSize = 30f
                    val zero = 0f
                    val buttonCorner = 3f
                    // A new click handler is built on every composition, unlike the remembered
                    // divider drawer.
                    Button(
                        onClick = HospitalDetailCoroutine(snackbarState, coroutineScope),
                        modifier = modifier1.height(buttonSize.dp),
                        shape = RoundedCornerShape(buttonCorner.dp),
                        contentPadding = PaddingValues(zero.dp),
                        content = mapButtonLambda
                    )
                    // This vertical separator is 1.5 dp wide and 16 dp tall. The 11 dp padding on
                    // each side makes it take 23.5 dp of row width.
                    Box(
                        modifier1.padding(horizontal = itemSpacing.dp).size(1.5.dp, 16.dp)
                            .background(MaterialTheme.colorScheme.dividerColor)
                    )
                    // The second handler is built from the view model and context rather than the
                    // sheet state and scope.
                    Button(
                        onClick = DialHospitalAction2(hospitalViewModel, context),
                        modifier = modifier1.height(buttonSize.dp),
                        shape = RoundedCornerShape(buttonCorner.dp),
                        contentPadding = PaddingValues(zero.dp),
                        content = telButtonLambda
                    )
                }
            }
        }
    }
}
