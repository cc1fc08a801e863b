package app.cms

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import app.titlebar.TitleBar
import com.velbetia.keeper.api.bean.cms.CmsInfo

class CmsTitleBarContent(val cmsInfo: CmsInfo, val backPressedDispatcher: OnBackPressedDispatcher) {
    @Composable
    operator fun invoke() {
        // A null title shows as an empty string.
        TitleBar(title = cmsInfo.title ?: "", onBack = BackPressedAction(backPressedDispatcher))
    }
}
