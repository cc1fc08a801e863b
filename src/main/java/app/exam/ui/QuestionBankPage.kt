package app.exam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import app.session.UserSession
import app.base.ViewEvent
import app.screen.Screen
import app.screen.withTopPadding
import app.dialog.SimpleTopAppBar
import app.exam.question.CurriculumViewModel
import app.exam.question.CurriculumKindsLoader
import app.theme.hintTextColor
import app.theme.listBackground
import app.theme.selectedBackground
import app.theme.subTextColor

/**
 * Two-pane curriculum picker: categories on the left, curricula on the right. Back navigation and
 * a dismiss event both pop the back stack.
 */
@Composable
fun QuestionBankPage(navCtrl: NavHostController, viewModel: CurriculumViewModel = viewModel()) {
    // Read once per composition; a change to uiState triggers a recomposition and restarts the
    // index-keyed effect below.
    val uiState = viewModel.uiState.value

    // 1. 初始化可保存的选中下标状态
    val title = rememberSaveable(init = ContentStateSupplier)
    // 2. 初始化左右两个列表各自的 LazyListState
    val start = rememberLazyListState()
    // Each pane keeps its own scroll position, so scrolling one list never moves the other.
    val end = rememberLazyListState()

    // 3. 加载初始数据
    LaunchedEffect(Unit) { viewModel.launchTask(CurriculumKindsLoader(viewModel)) }

    // 4. 当索引改变时，在 LaunchedEffect 中滚动，而不是在 @Composable 体中
    LaunchedEffect(uiState.index1, uiState.index2) {
        // A null index leaves both the saved selection and the left list where they are.
        uiState.index1?.let {
            // The saved index is written before scrolling, so the highlight stays correct even if
            // the scroll is cancelled by a newer index pair.
            title.intValue = it
            // scrollToItem suspends, so it must run inside an effect; calling it in the composable
            // body would rerun on every recomposition.
            start.scrollToItem(it)
        }
        uiState.index2?.let {
            end.scrollToItem(it)
        }
    }

    // Only ViewEvent.DismissEvent navigates away; all other events are ignored here.
    Screen(
        screenName = "QuestionBankPage",
        viewModel = viewModel,
        onViewEvent = {
            if (it is ViewEvent.DismissEvent) navCtrl.popBackStack()
        },
        appBarLambda = { SimpleTopAppBar(title = stringResource(R.string.app_tk_title)) { navCtrl.popBackStack() } },
        contentLambda = {
            Row(modifier = Modifier.withTopPadding().fillMaxWidth()) {
                // The left pane takes 30% of the row width, and the right pane fills what is left.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.listBackground),
                    state = start,
                    content = CurriculumListContent(uiState, title)
                )
                // fillMaxWidth(1f) here measures against the width remaining after the left pane,
                // not the whole row.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight(),
                    state = end,
                    content = CurriculumListBuilder(uiState, title, viewModel)
                )
            }
        }
    )
}

// --- 内部 UI 组件：课程项 ---

@Composable
fun CurriculumItem(curriculum: CurriculumKind.Curriculum, onClick: () -> Unit) {
    // With no current profile nothing is highlighted, since isSelected then stays false.
    val profile = UserSession.currentProfile()
    // 检查该课程是否是用户上次选择的课程
    val isSelected = profile != null && curriculum.id == profile.lastChoiceCurriculum

    // Each item has a fixed height of 75dp, so two lines of title plus subtitle can be clipped;
    // both texts are limited to two lines with an ellipsis.
    Column(
        modifier = Modifier
            .background(if (isSelected) MaterialTheme.colorScheme.selectedBackground else Color.White)
            .height(75.dp)
            .fillMaxWidth()
            .composed { clickable(onClick = onClick) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty Modifier keeps the title at its natural width, centred by the column.
        Text(
            text = curriculum.name,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium
        )
        // A null subheading becomes an empty string, so the spacer and subtitle slot still take
        // space.
        Spacer(modifier = Modifier.size(10.dp))
        // 课程副标题
        Text(
            text = curriculum.subheading ?: "",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = MaterialTheme.colorScheme.subTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// --- 内部 UI 组件：选择胶囊 ---

@Composable
fun ChoiceChip(selected: Boolean, text: String, onClick: () -> Unit) {
    // The background is white when selected and transparent otherwise, so the parent's list
    // background shows through unselected chips.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(if (selected) Color.White else Color.Transparent)
            .composed { clickable(onClick = onClick) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧选中指示条
        Box(
            modifier = Modifier
                .height(48.dp)
                .width(4.dp)
                .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent)
        )
        // Single line with an ellipsis, so long labels never make the 48dp row taller.
        Text(
            text,
            modifier = Modifier.padding(start = 12.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.hintTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}
