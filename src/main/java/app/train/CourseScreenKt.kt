/*
 * Renders the course list screen: a row of train-type tabs, a list of course cards built from the
 * view model's state, a centred hint line after the last card, and an empty-state image. Tab
 * clicks send SwitchTrainType with the tab's position to the view model. Each card, and each of
 * its tag buttons, opens the apply_detail route carrying that card's TrainInfo. The caller owns
 * the LazyListState and decides whether the user may scroll it.
 */
package app.train

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.train.TrainInfo
import app.theme.dividerColor
import app.theme.linkColor
import app.theme.secondaryText
import app.theme.tagButtonColors
import app.theme.tagShape
import app.screen.Screen
import app.screen.coloredShadow
import app.screens.navigateToRoute
import app.theme.AppFontWeight
import training.apply.ApplyOnlineViewModel
import training.apply.TrainListEvent

/**
 * navCtrl is used only to open the detail route. The viewModel parameter is the same instance
 * handed to TrainTypeTabs, so the tabs and the list work from one state.
 */
@Composable
fun CoursePage(navCtrl: NavHostController, lazyListState: LazyListState, userScrollEnabled: Boolean = false, viewModel: ApplyOnlineViewModel = viewModel()) {
    val state = viewModel.getState()

    //提示
    val annotatedString = buildAnnotatedString {
        // The hint has plain text, then a bold 12sp link-coloured middle part, then plain text
        // again. It is not remembered, so it is rebuilt on every recomposition.
        append("没有找到合适的课程? ")

        // 在这里，我们使用SpanStyle来应用自定义样式
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.linkColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
            // The styled segment also carries a string annotation under the tag "kefu", whose
            // value equals the visible text.
            pushStringAnnotation("kefu", "在线客服")
            append("在线客服")
        }

        append(" 可以帮你处理哦")
    }
    Screen("ApplyOnlinePage") {
        Column(modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()) {
            TrainTypeTabs(viewModel = viewModel)

            // With the default false (the training tab) the list cannot be scrolled by the user;
            // the tab's scaffold moves it through lazyListState.
            LazyColumn(state = lazyListState, userScrollEnabled = userScrollEnabled) {
                // A null list is treated as empty, so before data arrives only the hint item is
                // shown.
                val trainList = state.data.orEmpty()
                // Each row gets its index and a lookup into trainList. Its click passes
                // trainList[index] as the "data" argument of apply_detail.
                items(trainList.size) { index ->
                    TrainItemRow(index = index, itemData = { trainList[it] }, click = { navCtrl.navigateToRoute("apply_detail", listOf("data" to trainList[index])) })
                }
                //提示
                item {
                    // As the last item, the hint scrolls with the list instead of staying pinned.
                    Text(text = annotatedString, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
                }
            }
            //暂无数据
            state.data?.let { data ->
                if (data.isEmpty()) {
                    // This shows only when data is non-null and empty; null data shows nothing
                    // here. The Box fills the height left below the list, which centres the image.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(painter = painterResource(id = R.mipmap.ic_empty), contentDescription = "")
                    }
                }
            }
        }
    }
}

/**
 * Draws one course card. The item is fetched inside the card through itemData(index). The same
 * click runs for the whole card and for every tag button.
 */
@Composable
fun TrainItemRow(index: Int, itemData: (Int) -> TrainInfo, click: () -> Unit) {
    coloredShadow(
        modifier = Modifier.padding(horizontal = 16.dp),
        cornerRadius = 10f
    ) {
        // composed lets remember run inside the modifier chain, so each card keeps its own
        // MutableInteractionSource.
        Column(modifier = Modifier
            .composed {
                // click without ripple
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    click()
                }
            }
            .padding(15.dp)
            .fillMaxWidth()) {
            // run exposes the TrainInfo fields used below without a receiver: name, sName,
            // startDate, payType, priceShow, quota and applicantNumber.
            itemData(index).run {
                Text(
                    name,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)) {
                    Text(
                        sName,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = AppFontWeight.Regular)
                    )
                    // Only the part of startDate before the first "T" is kept, with hyphens turned
                    // into dots, so "YYYY-MM-DDThh:mm" shows as "YYYY.MM.DD". A value with no "T"
                    // is used whole.
                    Text(
                        "暂定" + startDate.split("T")[0].replace("-", ".") + "开课",
                        color = MaterialTheme.colorScheme.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = AppFontWeight.Regular)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                        .height(32.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The price badge is shifted 15dp left and rounded only at its top-end corner.
                    // payType 1 picks one background and caption colour pair; any other value
                    // picks the other pair.
                    Row(
                        modifier = Modifier
                            .offset(x = (-15).dp)
                            .wrapContentWidth()
                            .height(32.dp)
                            .background(
                                Color(if (payType == 1) 0xFFF9D126 else 0xFF5EA0FF),
                                RoundedCornerShape(topEnd = 16.dp)
                            )
                            .padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(priceShow, color = MaterialTheme.colorScheme.primary, fontSize = 20.sp)
                        Spacer(modifier = Modifier.width(10.dp))
                        // The caption follows the same payType split as the badge colours, so the
                        // two must change together.
                        Text(
                            if (payType == 1) "订金报名" else "全款无忧",
                            color = Color(if (payType == 1) 0xFFE66700 else 0xFFFBEB02),
                            fontSize = 12.sp
                        )
                    }
                    // Remaining places are quota minus applicantNumber; for example, quota 30 with
                    // 12 applicants shows 18. weight(1f) gives this text whatever width the badge
                    // leaves.
                    Text(
                        "剩" + "${quota - applicantNumber}" + "个名额",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.secondaryText,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = AppFontWeight.Regular)
                    )
                }
                Divider(
                    modifier = Modifier.padding(bottom = 10.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerColor
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Four fixed tags are spread across the row. Each one is a Button that calls
                    // the same click as tapping the card.
                    listOf<String>("全网低价", "名额有限", "灵活退改", "待定班次").forEach {
                        val lastClickTime = remember { mutableLongStateOf(0L) }
                        Button(
                            onClick = {
                                lastClickTime.longValue = System.currentTimeMillis()
                                click()
                            },
                            modifier = Modifier.height(22.dp),
                            enabled = true,
                            shape = MaterialTheme.shapes.tagShape,
                            colors = tagButtonColors(),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                            contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 0.dp)
                        ) {
                            Text(text = it)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one clickable text per entry of the state's trainTypes, in order. The row is empty while
 * trainTypes is null.
 */
@Composable
fun TrainTypeTabs(viewModel: ApplyOnlineViewModel) {
    // index of the selected train type, -1 while nothing is picked
    val selectedIndex = remember { mutableIntStateOf(-1) }
    coloredShadow(
        cornerRadius = 0f,
        offsetY = 2f
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            viewModel.getState().trainTypes?.forEachIndexed { index, type ->
                Text(
                    text = type.value,
                    modifier = Modifier.clickable {
                        // The index is the entry's position in trainTypes. It is stored locally
                        // and sent as SwitchTrainType.
                        selectedIndex.intValue = index
                        viewModel.onAction(TrainListEvent.SwitchTrainType(index))
                    }
                )
            }
        }
    }
}
