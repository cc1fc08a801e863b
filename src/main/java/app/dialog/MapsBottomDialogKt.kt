/*
 * Shows a modal bottom sheet offering one entry per map coordinate pair, with the caller's own
 * screen composed underneath as the sheet layout's content. The sheet starts hidden. The caller
 * receives the sheet state and a coroutine scope to open it, and both the cancel row and the back
 * key hide it again through that scope. Each entry's click handler is handed the scope, the
 * entry's index, the name, its coordinates and the sheet state.
 */
package app.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screen.throttledClickable
import app.theme.AppColors
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed for the experimental Material sheet API; name reaches every entry's click
 * handler unchanged, and the size of mapList sets how many entries are shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun MapsBottomDialog(
    name: String,
    mapList: List<Pair<Double, Double>>,
    content: @Composable (ModalBottomSheetState, CoroutineScope) -> Unit,
) {
    // 定义状态用于管理内容的显隐
    val sheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Remembered so it survives recomposition; the sheet's hide is a suspend call, so click and
    // back lambdas must launch it here rather than call it directly.
    val scope: CoroutineScope = rememberCoroutineScope()
    // A semi-transparent black scrim covers the caller's screen while the sheet is open, and zero
    // corner radii leave the sheet a plain rectangle.
    ModalBottomSheetLayout(
        sheetBackgroundColor = MaterialTheme.colorScheme.background,
        sheetContentColor = AppColors.text(colors = MaterialTheme.colorScheme),
        scrimColor = Color(0x34000000),
        sheetShape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                // The title sits in a fixed 56 dp band, centred by the Box, matching the height of
                // the cancel row below.
                Text(
                    text = "选择地图",
                    color = AppColors.text(colors = MaterialTheme.colorScheme),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.divider(colors = MaterialTheme.colorScheme)
            )
            Row(
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            ) {
                // One column per coordinate pair, spread by SpaceAround; an empty list leaves
                // nothing between the two dividers.
                mapList.forEachIndexed { index, latlng ->
                    if (latlng.first != null && latlng.second != null) {
                        // Clicks go through throttledClickable with a handler built per entry, so
                        // each entry carries its own index and coordinates alongside the shared
                        // scope and sheet state.
                        Column(
                            modifier = Modifier.padding(vertical = 20.dp)
                                .wrapContentSize()
                                .throttledClickable(
                                    click = ScopeLauncher(
                                        scope,
                                        index,
                                        name,
                                        latlng,
                                        sheetState
                                    )
                                ),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The icon is chosen by position in mapList, not by the coordinates,
                            // so the list order must match the icon order.
                            Image(
                                painter = painterResource(
                                    id = when (index) {
                                        // Indexes 0 and 1 each have their own icon; every later
                                        // index shares the third, so a four-item list shows that
                                        // same icon at indexes 2 and 3.
                                        0 -> R.mipmap.gaode_icon
                                        1 -> R.mipmap.baodu_icon
                                        else -> R.mipmap.tengxun_icon
                                    }
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(size = 55.dp)
                            )
                            Spacer(modifier = Modifier.size(10.dp))
                            // The label uses the same index rule as the icon, so each icon keeps
                            // its matching label.
                            Text(
                                text = when (index) {
                                    0 -> "高德地图"
                                    1 -> "百度地图"
                                    else -> "腾讯地图"
                                },
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = AppColors.text(colors = MaterialTheme.colorScheme)
                                )
                            )
                        }
                    }
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.divider(colors = MaterialTheme.colorScheme)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable {
                        // The cancel row hides the sheet; hide animates and suspends, so it is
                        // launched in the remembered scope.
                        scope.launch {
                            sheetState.hide()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "取消",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = AppColors.text(colors = MaterialTheme.colorScheme)
                    )
                )
            }
        },
        sheetState = sheetState,
        content = {
            content(sheetState, scope)
            BackHandler(enabled = sheetState.isVisible) {
                // Back presses are intercepted only while the sheet is visible; once it is hidden,
                // the handler is disabled and back reaches the enclosing screen.
                scope.launch {
                    sheetState.hide()
                }
            }
        }
    )
}
