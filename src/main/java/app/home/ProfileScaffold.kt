/*
 * Supplies the profile page by building MinePage with the local context passed through x4.m0_2,
 * chapterHeader as page, and a newly constructed MineViewModel.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import viewmodel.MineViewModel

object ProfileScaffold {
    val content: @Composable () -> Unit = {
        MinePage(
            x4.m0_2(LocalContext.current),
            page = chapterHeader,
            viewModel = MineViewModel()
        )
    }
}
