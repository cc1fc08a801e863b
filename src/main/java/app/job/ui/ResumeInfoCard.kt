/*
 * Presents one resume as a full-width Material ListItem, with the avatar in the icon slot and the
 * details in the text slot, and routes taps to the caller.
 */
package app.job.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velbetia.keeper.api.bean.user.ResumeInfo

/**
 * 简历信息列表项组件
 * 显示简历头像和详细信息，支持点击回调
 *
 * @param onClick 点击回调，传递当前简历信息
 * @param isStudent 传给头像区域的标识
 * @param resumeInfo 简历信息数据
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResumeInfoCard(
    onClick: (ResumeInfo) -> Unit,
    isStudent: Boolean,
    resumeInfo: ResumeInfo
) {
    // A tap anywhere on the row passes this same resumeInfo to onClick. The values returned by
    // ResumeHeadAvatar(...) and ResumeDetailScreen(...) are called with () inside their slots.
    ListItem(
        modifier = Modifier.fillMaxWidth().clickable { onClick(resumeInfo) },
        // 简历头像
        icon = { ResumeHeadAvatar(isStudent = isStudent, resumeInfo = resumeInfo)() },
        // 简历详细信息
        text = { ResumeDetailScreen(resumeInfo = resumeInfo)() }
    )
}
