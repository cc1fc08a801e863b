/*
 * Shows one pager page as a lazy column of the curriculums at that page's level, built by
 * CurriculumListBuilder2.
 */
package app.exam

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.exam.viewmodel.SecondViewModel

/**
 * One pager page; page indexes curriculumKindList, so a page beyond that list throws.
 */
@Composable
fun CurriculumPagerPage(
    page: Int,
    chapterViewModel: SecondViewModel,
    viewModel: NavHostController
) {
    val currentLevel = chapterViewModel.currentState().curriculumKindList[page]
    // width(240.dp) comes before fillMaxSize, so the column stays 240 dp wide and fills only the
    // available height.
    LazyColumn(
        modifier = Modifier
            .width(240.dp)
            .fillMaxSize(),
        content = CurriculumListBuilder2(
            currentLevel.curriculumList,
            viewModel, chapterViewModel,
        ),
    )
}
