/*
 * Renders a chapter header by passing the scope, chapter and home-navigation callback unchanged to
 * ChapterItem.
 */
package app.exam.ui

import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.tkn.ChapterInfo
import y.ChapterContainerScope

@Composable
fun ChapterHeaderContent(scope: ChapterContainerScope, chapter: ChapterInfo, onNavigateToHome: () -> Unit) {
    ChapterItem(scope, chapter, onNavigateToHome)
}
