package app.exam

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.exam.viewmodel.CurriculumDetailLoader
import app.exam.viewmodel.FirstViewModel
import app.theme.appButtonColors
import app.theme.bottomCardShape
import app.theme.buttonShape
import app.theme.cardShape
import app.theme.indicatorShape
import app.theme.menuText
import app.theme.pageBackground
import util.AppLogger
import app.screen.swipeRefresh
import x4.m0_2
import com.velbetia.keeper.R

@Composable
fun ExamPageFirst(
    navCtrl: m0_2,
    viewModel: FirstViewModel = viewModel()
) {

    // Read once per composition; the lambdas below read fields of this object, so state updates
    // reach them through recomposition.
    val uiState = viewModel.state
    val coroutine = rememberCoroutineScope()

    // 加载课程详情，并监听 Toast 事件
    LaunchedEffect(Unit) {
        AppLogger.debug(viewModel.tag, "getCurriculumDetail ----->")
        // The loader is launched before collecting, because collect on the event flow suspends
        // until this effect is cancelled; anything placed after it would not run while the page is
        // shown.
        viewModel.launch(CurriculumDetailLoader(viewModel))
        // Collection lives in a LaunchedEffect keyed on Unit, so it starts once per entry into
        // composition and stops when the page leaves, not on every recomposition.
        viewModel.eventFlow.collect(ErrorCollector)
    }

    swipeRefresh(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.pageBackground)
            .fillMaxSize(),
        isRefreshing = { uiState.isRefreshing },
        onRefresh = { viewModel.refresh(force = true) },
    ) {
        // The whole page scrolls as one column, so children use wrapContentHeight rather than
        // fixed heights; fillMaxSize here is bounded by the scroll container.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Card(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(16.dp)
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.cardShape,
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
            ) {
                // The coroutine scope is handed down so the chapter card can start work tied to
                // this composition rather than to the view model.
                chapterCard(uiState, coroutine)
            }

            /** 最近使用 */
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .padding(start = 12.5.dp, top = 0.dp, end = 18.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.indicatorShape)
                        .height(16.dp)
                        .width(6.dp)
                )
                Spacer(modifier = Modifier.size(8.dp))
                // weight(1f) takes the space left over, pushing the switch button to the right
                // edge of the row.
                Text(
                    text = "最近使用",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.W800,
                    style = MaterialTheme.typography.titleMedium,
                )
                Button(
                    onClick = BankSwitchLauncher(navCtrl),
                    modifier = Modifier.height(30.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                    colors = appButtonColors(),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                ) {
                    Text(text = "切换题库")
                }
            }

            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 26.5.dp, top = 4.dp, end = 18.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = uiState.recentTitle,
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W600,
                    maxLines = 1,
                )
            }

            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                // Both cards use weight(1f), so with the 15.dp spacer between them they split the
                // row width evenly.
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                        .composed { clickable(onClick = ChapterPracticeLauncher(navCtrl, viewModel)) },
                    shape = MaterialTheme.shapes.small,
                    colors = CardDefaults.cardColors(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    Text(text = "顺序章节练习")
                }
                Spacer(modifier = Modifier.size(15.dp))
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                        .composed { clickable(onClick = MockExamLauncher(navCtrl, viewModel)) },
                    shape = MaterialTheme.shapes.small,
                    colors = CardDefaults.cardColors(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    Text(text = "五套模拟考试")
                }
            }

            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {

                // Each item passes its own string id to the click callback, so one handler type
                // can tell the four menu entries apart.
                ExamMenuItem(R.mipmap.tk_icon1, R.string.tk_menu_1, MissedWrongListLauncher(navCtrl))

                ExamMenuItem(R.mipmap.tk_icon2, R.string.tk_menu_2, NotMissedWrongListLauncher(navCtrl))

                ExamMenuItem(R.mipmap.tk_icon3, R.string.tk_menu_3, QuestionRelatedLogLambda(navCtrl))

                ExamMenuItem(R.mipmap.tk_icon4, R.string.tk_menu_4, WrongWeekLogLambda(navCtrl))
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colorScheme.pageBackground)
            ) {
                ElevatedCard(
                    modifier = Modifier
                        .padding(start = 33.dp, top = 20.dp, end = 33.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    shape = MaterialTheme.shapes.bottomCardShape,
                    colors = CardDefaults.cardColors(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
                ) {
                    examBottomBar(navCtrl)
                }
            }

            // 底部留白
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp)
                    .height(30.dp)
                    .background(MaterialTheme.colorScheme.pageBackground)
            )
        }
    }
}

/**
 * Circular tappable icon over a one-line label; onClick gets txt, the label's string resource id,
 * not an index.
 */
@Composable
fun ExamMenuItem(
    res: Int, txt: Int, onClick: (Int) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(res),
            contentDescription = "",
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .composed { clickable { onClick(txt) } },
        )
        Text(
            text = stringResource(txt),
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    bottom = 0.dp,
                ),
            color = MaterialTheme.colorScheme.menuText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
