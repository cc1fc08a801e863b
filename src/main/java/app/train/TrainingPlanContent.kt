/*
 * Groups composable objects for a school training screen. planContent shows UpcomingPlanContent, a
 * titled notice that no class plans are scheduled soon. SchoolInfoContent renders SchoolDetailPage
 * with a hard-coded SchoolInfo. Both objects define operator invoke, so a call written as
 * UpcomingPlanContent() runs them like composable functions. Neither object reads a view model;
 * their data comes only from literals.
 */
package app.train

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velbetia.keeper.api.bean.train.SchoolInfo
import androidx.navigation.NavHostController
import app.theme.AppColors

object TrainingPlanContent {
    /**
     * Holding the lambda in a val lets callers pass this content anywhere a composable () -> Unit
     * slot is expected.
     */
    val planContent = @Composable {
        UpcomingPlanContent()
    }

    /**
     * Takes no parameters, so it always shows the same title and no-plan message.
     */
    object UpcomingPlanContent {
        @Composable
        operator fun invoke() {
            // Padding comes before fillMaxWidth, so the 15dp inset sits outside the filled width.
            // With 360dp available, the text gets 330dp.
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            {
                // 标题
                Text(
                    text = "近期开班计划",
                    fontWeight = FontWeight.W800,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )

                // A fixed 15dp vertical gap separates the one-line title from the message, which
                // is limited to two lines.
                Spacer(modifier = Modifier.size(15.dp))

                // 暂无开班计划
                Text(
                    text = "近期暂无开班计划，如您需要，您可以联系客服人员。",
                    modifier = Modifier.wrapContentWidth(),
                    color = AppColors.getExplainTextColor(MaterialTheme.colorScheme),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }

    object SchoolInfoContent {
        @Composable
        operator fun invoke() {
            // The record is rebuilt on every composition from positional literals. The long HTML
            // text uses doubled backslashes, so the string holds the two-character sequences for
            // r, n, t and quote, each written after a backslash, rather than real line breaks,
            // tabs or bare quotes.
            val schoolInfo = SchoolInfo(
                "山东省潍坊市", null, "江苏省",
                "https://files.example/static/school/633199785150586880.jpg", "2022-11-23T16:11:38",
                "https://files.example/static/school/633199752489541632.png", 2, "", "", "", "", "", "",
                "示例培训中心",
                "<p>\\r\\n\\t<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span><span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span><span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>学习简介<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>学习简介学习简介学习简介学习简介学习简介<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>学习简介学习简介学习简介学习简介学习简介学习简介学习简介学习简介学习简介<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>学习简介学习简介学习简介学习简介<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>学习简介学习简介学习简介<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\">学习简介</span>\\r\\n</p>\\r\\n<p>\\r\\n\\t<span style=\\\"color:#333333;font-family:&quot;font-size:14px;font-weight:700;text-align:right;white-space:normal;background-color:#FFFFFF;\\\"><br />\\r\\n</span>\\r\\n</p>",
                "2023-01-14T18:54:49", 1, "13000000000"
            )
            // A new NavHostController is built from the current Android context on each composition.
            SchoolDetailPage(
                NavHostController(LocalContext.current),
                schoolInfo
            )
        }
    }

}
