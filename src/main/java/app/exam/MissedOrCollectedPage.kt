package app.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import androidx.compose.foundation.clickable
import app.screen.withTopPadding
import app.theme.dividerColor
import app.theme.hintText
import app.theme.pageBackground
import app.theme.secondaryText
import app.theme.titleText
import app.exam.viewmodel.MissedOrCollectedViewModel
import app.exam.viewmodel.WState
import com.velbetia.keeper.api.bean.tkn.CurriculumInfo
import com.velbetia.keeper.R
import androidx.navigation.NavController

/**
 * Shows either the missed-question list or the collected list, chosen by isWrong, which sets the
 * title, the per-row count and the detail route.
 */
@Composable
fun MissedOrCollectedPage(navController: NavController, isWrong: Boolean, viewModel: MissedOrCollectedViewModel = viewModel()) {
    val viewState = viewModel.state

    Screen(
        pageName = "MissedOrCollectedPage",
        viewModel = viewModel,
        onLaunch = {
            viewModel.init(WState.Init(isWrong = isWrong))
        },
        topBar = {
            SimpleTopAppBar(
                title = if (isWrong) "我的错题" else "我的收藏",
                onBack = { navController.popBackStack() }
            )
        }
    ) {
        // Padding, fill and background are applied before verticalScroll, so the page background
        // stays fixed and only the content inside scrolls.
        Column(
            Modifier
                .withTopPadding()
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.pageBackground)
                .verticalScroll(rememberScrollState())
        ) {
            // The auto-remove switch row is composed only in missed-question mode; the collected
            // list never shows it.
            if (isWrong) Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "答对后自动移除错题",
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.secondaryText)
                )
                // The switch image is drawn from viewState.isAutoRemoveMissed, so tapping only
                // calls switchAutoRemove and the icon changes once the view model updates that
                // state.
                Image(
                    painter = painterResource(
                        id = if (viewState.isAutoRemoveMissed) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(40.dp)
                        .height(20.dp)
                        .clickable { viewModel.switchAutoRemove() }
                )
            }
            // One row plus a 3dp divider in the page background colour per entry; an empty list
            // shows no rows, and the footer and banner below still appear.
            viewState.curriculumInfoList.forEach {
                CurriculumRow(isWrong, it) {
                    // The route packs four values into path segments in this fixed order; the
                    // destination must declare the same order, and a value containing "/" would
                    // shift the segments.
                    navController.navigate("CurriculumDetailPage/${isWrong}/${it.curriculumId}/${it.practiceType}/${it.recordId}")
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 3.dp,
                    color = MaterialTheme.colorScheme.pageBackground
                )
            }
            Spacer(Modifier.size(10.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both side dividers take weight 1f, so the caption stays centred whatever its
                // width; the left line is 1dp and the right 0.5dp.
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
                Text(
                    text = "保存近180天记录",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.hintText)
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
            }
            Spacer(Modifier.size(10.dp))
            Box(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clickable { navController.navigate("BannerPage") }
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.tk_img_banner3),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillWidth
                )
                // The text is offset by fixed padding to sit over the banner image, so changing
                // the banner artwork may need these offsets adjusted.
                Text(
                    text = viewState.desc,
                    modifier = Modifier.padding(start = 32.dp, top = 55.dp),
                    style = TextStyle(color = MaterialTheme.colorScheme.secondaryText, fontSize = 14.sp)
                )
            }
            Spacer(Modifier.size(10.dp))
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column.
 */
@Composable
fun ColumnScope.CurriculumRow(isWrong: Boolean, curriculumInfo: CurriculumInfo, onclick: () -> Unit) {
    Row(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .composed { clickable { onclick() } }
    ) {
        Image(
            painter = painterResource(id = R.mipmap.icon_bookmark),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // Takes the width left after the bookmark icon; fillMaxHeight lets the count and arrow
        // centre against the title column's height.
        Row(
            Modifier
                .background(Color.White)
                .weight(1f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The minimum height of 60dp keeps rows even when the name is one line; longer names
            // wrap to two lines and then end in an ellipsis.
            Column(
                Modifier
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = curriculumInfo.name,
                    color = MaterialTheme.colorScheme.titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The count shown matches the page mode: missed count for the missed list, collection
            // count otherwise.
            Text(
                text = if (isWrong) curriculumInfo.userMissedCount.toString() else curriculumInfo.userCollectionCount.toString(),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.size(10.dp))
            Icon(
                painter = painterResource(id = R.mipmap.list_icon_right_default),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.hintText
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}
