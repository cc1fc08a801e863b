package app.pointorder

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.point.SignTask
import app.base.UiEvent
import app.settings.DividerLine
import kotlinx.coroutines.launch
import app.theme.PointTextWeight
import app.screen.Screen
import app.screen.SegmentedTabs
import app.theme.SubtitleWeight
import app.theme.RewardColor
import app.theme.SignedColor
import app.theme.lightBackground
import app.theme.pageBackground
import app.theme.signButtonBrush
import app.theme.signedButtonBrush
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.transparentButtonColors
import app.screens.BaseViewModel
import app.screens.ClickEventHandler
import app.screens.Completed
import app.dialog.CommonTopAppBar
import app.integral.IntegralSignViewModel

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun IntegralPage(
    navCtrl: NavController,
    index: Int = 0,
    commonViewModel: BaseViewModel,
    viewModel: IntegralSignViewModel = viewModel(),
) {
    val context = LocalContext.current
    // The drawable is fetched on every recomposition rather than remembered, and is painted
    // through the native canvas in drawBehind below instead of through a Compose painter.
    val drawable = context.getDrawable(R.mipmap.ic_toolbar_integral_bg)

    val coroutineScope = rememberCoroutineScope()
    // The pager always has exactly two pages: page 0 is the sign-in tasks and any other page is
    // the goods tab. An index outside 0..1 is the caller's responsibility.
    val pagerState = rememberPagerState(initialPage = index) { 2 }
    // Reading currentPage through derivedStateOf means only a page change, not every scroll offset
    // change, notifies the tab title that reads it.
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    // The dialog is driven purely by showSignDialog in the view model state. Dismissing writes a
    // copy with the flag cleared, so the flag, not local state, decides visibility.
    if (viewModel.state.showSignDialog) {
        BasicAlertDialog(
            onDismissRequest = {
                viewModel.uiState.value = viewModel.state.copy(showSignDialog = false)
            }
        ) {
            SignDialogContent(viewModel)
        }
    }

    Screen(
        title = "IntegralPage",
        viewModel = viewModel,
        onEvent = {
            if (it == UiEvent.Success) {
                // Every UiEvent.Success from this screen's view model is forwarded as Completed to
                // the shared view model; other events are ignored here.
                commonViewModel.handle(Completed)
            }
        },
        topBar = {
            CommonTopAppBar(
                backgroundColor = Color.Transparent,
                navigationIcon = { Icon(Icons.Default.ArrowBack, contentDescription = null) },
                title = { IntegralTabs(currentPage, coroutineScope, pagerState) },
                onBack = { navCtrl.popBackStack() },
                elevation = 0.dp,
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Bounds are reset on every draw pass so the drawable stretches to the
                        // column's current size, including after a resize; a null drawable simply
                        // draws nothing.
                        drawable?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                        drawable?.draw(drawContext.canvas.nativeCanvas)
                    }
            ) {
                // The 90dp top gap leaves room for the transparent top bar that sits over the
                // drawn background.
                Spacer(modifier = Modifier.height(90.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.size(20.dp))
                    // Line height of 1em with font padding off and both sides trimmed keeps the
                    // large points number tight to its top edge, so the spacing above it is just
                    // the spacer.
                    Text(
                        text = commonViewModel.userInfo.points.toString(),
                        color = MaterialTheme.colorScheme.background,
                        fontSize = 38.sp,
                        fontWeight = FontWeight.Bold,
                        style = LocalTextStyle.current.merge(
                            TextStyle(
                                lineHeight = 1.em,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                                lineHeightStyle = LineHeightStyle(
                                    alignment = LineHeightStyle.Alignment.Top,
                                    trim = LineHeightStyle.Trim.Both
                                )
                            )
                        )
                    )
                    // The weighted spacer pushes the record pill to the right edge; the pill's
                    // rounded corners are only on its start side, so it reads as attached to the
                    // screen edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.background.copy(alpha = 0.7f),
                                RoundedCornerShape(topStart = 14.dp, bottomStart = 14.dp)
                            )
                            .wrapContentWidth()
                            .height(28.dp)
                            .clickable { navCtrl.navigate("integral_record") },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.size(9.dp))
                        Image(
                            painter = painterResource(id = R.mipmap.ic_info_blue),
                            contentDescription = "",
                            modifier = Modifier.size(17.dp)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = "积分记录",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.size(6.dp))
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = "每日签到，可获得相应积分，别错过了哦",
                    modifier = Modifier.padding(start = 20.dp),
                    color = MaterialTheme.colorScheme.background.copy(alpha = 0.85f),
                    fontSize = 10.sp
                )
                Spacer(modifier = Modifier.size(8.dp))
                // SignTasksSection and GoodsTabPage each fall back to viewModel(), which in the
                // same owner returns the same IntegralSignViewModel instance as the one passed to
                // this page.
                HorizontalPager(state = pagerState) { page ->
                    if (page == 0) {
                        SignTasksSection()
                    } else {
                        // The item click handler is empty, so tapping a goods item does nothing at
                        // this level.
                        GoodsTabPage(navCtrl) { }
                    }
                }
            }
        }
    )
}

@Composable
fun SignTasksSection(viewModel: IntegralSignViewModel = viewModel()) {
    val uiState = viewModel.state
    // Corner radius of the card backgrounds in pixels
    val radius = with(LocalDensity.current) { 8.dp.toPx() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Offscreen compositing renders the card into its own layer before drawing; the rounded
        // rectangle is drawn behind the padded content, so the 16dp inner padding sits inside the
        // white card.
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithCache {
                    onDrawBehind {
                        drawRoundRect(color = Color.White, cornerRadius = CornerRadius(radius))
                    }
                }
                .padding(16.dp)
        ) {
            Text(
                text = buildAnnotatedString {
                    append("已连签")
                    withStyle(SpanStyle(color = Color.Red)) {
                        // The day count is wrapped in spaces inside the red span, e.g. 3 renders
                        // as " 3 " between the surrounding text.
                        append(" " + uiState.continuousDays + " ")
                    }
                    append("天，中断将重置")
                },
                color = MaterialTheme.colorScheme.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        DividerLine(Modifier.padding(horizontal = 23.dp))
        Box(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithCache {
                    onDrawBehind {
                        drawRoundRect(color = Color.White, cornerRadius = CornerRadius(radius))
                    }
                }
                .padding(16.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each entry is read as a triple: first is the day label, second the base
                    // points and third whether that day is signed.
                    viewModel.weekSignList.forEach { day ->
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            val dayBackground =
                                if (day.third) SignedColor else MaterialTheme.colorScheme.lightBackground
                            Column(
                                modifier = Modifier.background(dayBackground, RoundedCornerShape(4.dp)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(id = R.mipmap.ic_integral_gold),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 11.dp, top = 8.dp, end = 11.dp)
                                        .size(17.dp)
                                )
                                Text(
                                    text = "+" + (day.second.toInt() + 10),
                                    color = if (day.third) {
                                        MaterialTheme.colorScheme.surface
                                    } else {
                                        MaterialTheme.colorScheme.textSecondary
                                    },
                                    fontSize = 11.sp
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                text = day.first,
                                color = MaterialTheme.colorScheme.textSecondary,
                                fontSize = 7.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.size(12.dp))
                // Tapping only opens the sign dialog; it does so even when isSignedToday is true,
                // because only the background and label change with that flag.
                Button(
                    onClick = {
                        viewModel.uiState.value = viewModel.state.copy(showSignDialog = true)
                    },
                    modifier = Modifier
                        .padding(horizontal = 0.dp)
                        .fillMaxWidth()
                        .background(
                            if (!viewModel.isSignedToday) signButtonBrush() else signedButtonBrush(),
                            CircleShape
                        )
                        .height(40.dp),
                    colors = transparentButtonColors()
                ) {
                    Text(
                        text = if (!viewModel.isSignedToday) "签到" else "今日已签到",
                        color = MaterialTheme.colorScheme.background,
                        fontSize = 16.sp
                    )
                }
                Text(
                    text = "每天连续签到  有额外积分奖励哦",
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 3.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(modifier = Modifier.size(11.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                .padding(13.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "新手任务",
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "积分换好礼",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = SubtitleWeight
                )
            }
            // Sections split tasks by type: 1 is the beginner group, 2 and 3 share the daily group
            // and 4 is the invite group. A task of any other type appears in no section.
            uiState.tasks.filter { it.type == 1 }.forEach { task ->
                SignTaskItem(task, viewModel)
            }
        }

        Spacer(modifier = Modifier.size(11.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                .padding(13.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "日常任务",
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "不要错过领取奖励哦",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = SubtitleWeight
                )
            }
            uiState.tasks.filter { it.type == 2 || it.type == 3 }.forEach { task ->
                SignTaskItem(task, viewModel)
            }
        }

        Spacer(modifier = Modifier.size(11.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                .padding(13.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "邀请任务",
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "朋友越多，积分越多",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = SubtitleWeight
                )
            }
            uiState.tasks.filter { it.type == 4 }.forEach { task ->
                SignTaskItem(task, viewModel)
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
    }
}

@Composable
fun ColumnScope.SignTaskItem(task: SignTask, viewModel: IntegralSignViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Icons are chosen by task id; an id without a mapping yields null and the row is laid out
        // with no icon, shifting the text to the start.
        val icon = when (task.id) {
            1 -> R.mipmap.ic_task_new_01
            2 -> R.mipmap.ic_task_new_02
            3 -> R.mipmap.ic_task_new_03
            4 -> R.mipmap.ic_task_new_04
            5 -> R.mipmap.ic_task_new_05
            6 -> R.mipmap.ic_task_day_01
            7 -> R.mipmap.ic_task_day_02
            8 -> R.mipmap.ic_task_day_03
            9 -> R.mipmap.ic_task_day_04
            10 -> R.mipmap.ic_task_day_05
            11 -> R.mipmap.ic_task_day_06
            12 -> R.mipmap.ic_task_day_07
            13 -> R.mipmap.ic_task_day_08
            14 -> R.mipmap.ic_task_day_09
            15 -> R.mipmap.ic_task_day_10
            16 -> R.mipmap.ic_task_invite_01
            17 -> R.mipmap.ic_task_invite_02
            else -> null
        }

        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(42.dp)
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            Text(
                text = task.name,
                color = MaterialTheme.colorScheme.textPrimary,
                fontSize = 14.sp,
            )

            Spacer(modifier = Modifier.size(3.dp))
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.lightBackground, CircleShape)
                        .padding(end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_integral_gold),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(12.dp)
                    )
                    Spacer(modifier = Modifier.size(3.dp))
                    Text(
                        text = "+" + task.point.toString(),
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = PointTextWeight
                    )
                }
                Spacer(modifier = Modifier.size(3.dp))
                // A multiplier is shown only when a reward can be claimed more than once; a count
                // of 0 or 1 shows nothing.
                if (task.canRewardTimes > 1) Text(
                    text = "x" + task.canRewardTimes.toString(),
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = PointTextWeight
                )
            }
        }

        // Colour precedence matches the click handler: a claimable reward wins over the executable
        // check, then a non-executable task is grey, otherwise primary.
        val btnColors =
            if (task.canRewardTimes > 0) RewardColor
            else if (!task.isCanExecute) Color(0xFFB9B9B9)
            else MaterialTheme.colorScheme.primary

        // A task with nothing to claim and not executable does nothing on click, though the button
        // stays enabled.
        Button(
            onClick = {
                if (task.canRewardTimes > 0) {
                    viewModel.claim(task)
                } else if (task.isCanExecute) {
                    // Both extra arguments are passed as null; only the task's click event type is
                    // dispatched on this row's coroutine scope.
                    ClickEventHandler.dispatch(coroutineScope, task.clickEventType, null, null)
                }
            },
            modifier = Modifier
                .background(btnColors, CircleShape)
                .size(75.dp, 25.dp),
            colors = transparentButtonColors(),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(
                text = task.btnText,
                color = MaterialTheme.colorScheme.background,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun EmptyGoodsView() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(47.dp))
        Image(
            painter = painterResource(id = R.mipmap.ic_empty_order),
            contentDescription = "",
            modifier = Modifier
                .width(185.dp)
                .wrapContentHeight()
        )

        Spacer(modifier = Modifier.size(26.dp))
        Text(
            text = "暂无商品",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 14.sp,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoodsTabPage(
    navController: NavController,
    viewModel: IntegralSignViewModel = viewModel(),
    onItemClick: (Int) -> Unit
) {
    val tabs = listOf("全部", "实物商品", "虚拟商品")

    val coroutineScope = rememberCoroutineScope()
    // Three pages, one per entry in tabs; the two counts must stay equal or a tab would point at a
    // page that does not exist.
    val pagerState = rememberPagerState { 3 }
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.pageBackground)
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selected index is passed as a lambda so the tabs read currentPage lazily; a tab
            // tap animates the pager, and the derived page then updates the selection.
            SegmentedTabs(Modifier.weight(0.7f), tabs, { currentPage.value }) { index ->
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
            }
            Box {
                TextButton(
                    onClick = {
                        viewModel.uiState.value = viewModel.state.copy(showFilterMenu = true)
                    },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .height(26.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp)
                ) {
                    Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                }
                // The menu's expanded flag lives in the shared view model state, so it is opened
                // by the button above and closed only by dismissal or by the menu items writing
                // the state.
                DropdownMenu(
                    expanded = viewModel.state.showFilterMenu,
                    onDismissRequest = {
                        viewModel.uiState.value = viewModel.state.copy(showFilterMenu = false)
                    },
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .wrapContentWidth()
                ) {
                    GoodsFilterMenuItems(viewModel)
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.shadow(0.5.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.pageBackground
        )
        // Each page passes its index to GoodsList, which receives the same view model and click
        // handler for all three tabs.
        HorizontalPager(state = pagerState) { page ->
            GoodsList(page, viewModel, onItemClick, navController)
        }
    }
}
