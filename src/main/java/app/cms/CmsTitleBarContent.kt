/*
 * Draws the article's top app bar with its title, or a blank title when it is null, and routes the
 * back button to the activity's back dispatcher.
 */
package app.cms

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import app.dialog.SimpleTopAppBar
import com.velbetia.keeper.api.bean.cms.CmsInfo

class CmsTitleBarContent(val cmsInfo: CmsInfo, val backPressedDispatcher: OnBackPressedDispatcher) {
    @Composable
    operator fun invoke() {
        SimpleTopAppBar(title = cmsInfo.title ?: "", onBack = BackPressedAction(backPressedDispatcher))
    }
}
