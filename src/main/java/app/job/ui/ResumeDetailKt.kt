package app.job.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dialog.CommonTopAppBar
import app.job.viewmodel.JobResumeDetailViewModel
import app.job.viewmodel.ResumeDetailLoader
import app.screen.Padding
import app.screen.Screen
import app.screen.coloredShadow
import com.velbetia.keeper.R
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun ResumeDetail(
    navCtrl: NavHostController,
    viewModel: JobResumeDetailViewModel = viewModel(),
) {
    val backsStackEntry = navCtrl.currentBackStackEntryAsState().value
    // Restarts whenever the back stack entry object changes, so the flow below sees each new entry
    // once.
    LaunchedEffect(key1 = backsStackEntry) {
        // Only react when this page's route becomes (or stops being) the current entry
        snapshotFlow { backsStackEntry }
            .distinctUntilChangedBy { backsStackEntry?.destination?.route == "job_resume_detail" }
            .filterNotNull()
            .collect {
                // An entry with no arguments bundle is skipped rather than treated as an empty id.
                val id = it.arguments ?: return@collect
                id.getString("id")?.let { ids ->
                    val unwrapId = ids.toInt()
                    // Only isStudent is copied into the state here; a missing "isStudent" argument
                    // reads as false.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isStudent = id.getBoolean("isStudent"),
                    )
                    // A resume already in the state is kept, so returning to this entry never
                    // reloads it.
                    if (viewModel.uiState.value.resume == null) {
                        viewModel.launch(
                            ResumeDetailLoader(
                                unwrapId = unwrapId,
                                viewModel = viewModel
                            )
                        )
                    }
                }
            }
    }
    val context = LocalContext.current
    // Both drawables are fetched on every recomposition; ConditionalBitmapDrawer picks between
    // them using viewModel.
    val bg = context.getDrawable(R.mipmap.ic_toolbar_bg_large)
    val greenBg = context.getDrawable(R.mipmap.ic_toolbar_bg_large_green)
    Screen(
        name = "Post_Detail",
        onTopBar = {
            CommonTopAppBar(
                backgroundColor = Color.Transparent,
                title = JobListLambdas.filterButtonLambda,
                actions = JobListLambdas.vipIconLambda,
                onBack = { navCtrl.popBackStack() },
                elevation = 0.dp,
            )
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .weight(1f)
                    .drawBehind(ConditionalBitmapDrawer(bg, viewModel, greenBg))
            ) {
                // Leaves room under the transparent top bar so the first card starts below it.
                Spacer(modifier = Modifier.height(85.dp))
                ResumeAvatarSection()
                Spacer(modifier = Modifier.height(20.dp))
                ResumeSkillsSection()
                Spacer(modifier = Modifier.height(8.dp))
                ResumeWorkSection()
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
fun ResumeSection(
    @DrawableRes icon: Int,
    name: String,
    reason: List<String> = emptyList(),
    content: @Composable ColumnScope.() -> Unit = { }
) {
    Column(
        modifier = Modifier
            .padding(start = 11.dp, top = 16.dp, end = 11.dp, bottom = 3.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(bottom = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty content description is given, so the icon carries no spoken label.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .height(17.dp)
                    .padding(end = 4.dp)
            )
            Text(
                text = name,
                style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Medium)
            )
        }
        // Scrolling is off because the grid sits inside the section column; wrapContentHeight lets
        // it size to its two-column rows instead.
        LazyVerticalGrid(columns = GridCells.Fixed(2),
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = false,
            content = ReasonGridBuilder(reason))
        // Extra content always comes after the reason grid, then the 13dp bottom spacer.
        content()
        Spacer(modifier = Modifier.height(13.dp))
    }
}

@Composable
fun ResumeAvatarSection(viewModel: JobResumeDetailViewModel = viewModel()) {
    // The three sections share the same 16dp side padding, blur and shadow padding so their cards
    // line up.
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        blurRadius = 10.dp,
        padding = Padding(6f, 0f, 14f),
    ) {
        ResumeHeaderContent(viewModel)
    }
}

@Composable
fun ResumeSkillsSection(viewModel: JobResumeDetailViewModel = viewModel()) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        blurRadius = 10.dp,
        padding = Padding(6f, 0f, 14f),
    ) {
        ResumeBasicInfo(viewModel)
    }
}


@Composable
fun ResumeWorkSection(viewModel: JobResumeDetailViewModel = viewModel()) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        blurRadius = 10.dp,
        padding = Padding(6f, 0f, 14f),
    ) {
        JobIntentionCard(viewModel)
    }
}

/**
 * Null and "" both become the placeholder text; any other string, including whitespace only, is
 * returned unchanged.
 */
fun String?.orNotFilled(): String? = if (this?.isEmpty() != false) "未填写" else this
