/*
 * Shows one curriculum's chapters with each chapter's progress, plus a mock exam button for the
 * English bank. When the page opens, and whenever cId or enType changes, it writes the en flag
 * into the view model's state and launches ChapterListFetchContinuation to fill that state. The
 * chapter list and the top bar title are both read from that state. Tapping a row hands the
 * chapter, enType and the nav controller to ChapterTrackingAction.
 */
package app.exam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.exam.question.ChapterListFetchContinuation
import app.exam.question.ChapterListModel
import app.screen.Screen
import app.screen.withTopPadding
import app.screens.navigateToRoute
import app.theme.buttonShape
import app.theme.dividerColor
import app.theme.hintTextColor
import com.velbetia.keeper.api.bean.tkn.ChapterInfo

/**
 * Chapters of one curriculum, each opening its questions; [enType] picks the English bank, whose
 * page also offers the curriculum's mock exam.
 */
@Composable
fun ChapterListPage(
    navController: NavHostController,
    cId: Int,
    enType: Boolean,
    viewModel: ChapterListModel = viewModel(),
) {
    // This is a snapshot of the state taken during composition; the effect below and the whole UI
    // read from this same snapshot.
    val state = viewModel.stateFlow.value
    // The effect is keyed on cId and enType, so ordinary recompositions neither reset the flag nor
    // fetch again.
    LaunchedEffect(cId, enType) {
        // The en flag is written before the fetch is launched. Copying from the snapshot keeps the
        // other fields as they were at composition.
        viewModel.stateFlow.value = state.copy(en = enType)
        // The fetch is given cId, the view model to write into, and enType.
        viewModel.launch { ChapterListFetchContinuation(cId, viewModel, enType)() }
    }
    Screen(
        screenName = "ChapterListPage",
        viewModel = viewModel,
        overlay = { SimpleTopAppBar(title = state.curriculumInfo?.name ?: "章节练习") { navController.popBackStack() } },
    ) {
        Column(modifier = Modifier.withTopPadding().fillMaxSize()) {
            // Giving the list weight 1 lets it take only the height the button leaves, so the
            // button stays pinned below the list.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Keying rows by chapter id keeps each row's identity across reloads. Compose
                // requires these keys to be unique, so duplicate ids would fail.
                items(state.chapterInfoList, key = { it.id }) { chapter ->
                    ChapterItem(chapter) { ChapterTrackingAction(enType, navController, chapter)() }
                }
            }
            // Only the English bank shows the button, and it always passes en = true along with
            // cId.
            if (enType) {
                Button(
                    onClick = {
                        navController.navigateToRoute("exam_summary", listOf("cId" to cId, "en" to true))
                    },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    shape = MaterialTheme.shapes.buttonShape,
                ) {
                    ExamInfoButtonContent(state)
                }
            }
        }
    }
}

/** One chapter row: name, answered count of visible questions, and the user's wrong count. */
@Composable
private fun ChapterItem(chapter: ChapterInfo, onClick: () -> Unit) {
    // The background comes before clickable, so the press ripple is drawn over the background.
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background).clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes the remaining width, which pushes the counts to the right edge.
            Text(text = chapter.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // For example, 12 answered out of 40 visible questions with 3 wrong shows "12/40  错3".
            Text(
                text = "${chapter.userAnsweredCount}/${chapter.visibleQuestionCount}  错${chapter.userMissedCount}",
                style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.hintTextColor),
            )
        }
        // A one-dp divider closes each row.
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor)
    }
}
