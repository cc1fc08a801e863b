/*
 * Builds the About screen: a column with the logo, version line, description, contact text,
 * license links, filing number and policy links, with a top bar drawn over it. The two annotated
 * strings are built first. Each one is given both to its ClickableText and to the click handler
 * built from that same string, so a tap offset maps back to the tags pushed while building it.
 * Every action on the screen (license, filing number, policy links and back) is built from the
 * same navCtrl.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import com.velbetia.keeper.R
import app.theme.AppColors
import com.blankj.utilcode.util.AppUtils

/**
 * 关于
 */
@Composable
fun AboutContent(
    navCtrl: NavHostController
) {
    // Each link's annotation tag is pushed before its text is appended, so the tag range covers
    // that text and PolicyLinkHandler can find which link was tapped from the click offset.
    val serviceContract = buildAnnotatedString {
        // Both link spans use the primary color at 14sp, which overrides the base TextStyle of the
        // ClickableText they are shown in.
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp
            ),
        ) {
            // The annotation is never popped by hand. The pop that closes withStyle also pops
            // everything pushed after the style, so the tag's range ends where this span ends.
            pushStringAnnotation(
                tag = "use_policy",
                annotation = "《用户协议》"
            )
            append("《用户协议》")

        }
        // The joining word sits outside both spans, so it has no annotation and takes the
        // ClickableText's base style.
        append("和")
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp
            ),
        ) {
            pushStringAnnotation(
                tag = "privacy_policy",
                annotation = "《隐私政策》"
            )
            append("《隐私政策》")

        }

    }
    // The tags here are the visible label text itself, so changing the shown wording also changes
    // the tag that LicenseImageChecker has to match.
    val qualification = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp
            ),
        ) {
            pushStringAnnotation(
                tag = "人力资源服务许可证",
                annotation = "人力资源服务许可证"
            )
            append("人力资源服务许可证")

        }
        // These spaces lie between the two annotation ranges, so a tap on them falls in neither
        // tag.
        append("     ")
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp
            ),
        ) {
            pushStringAnnotation(
                tag = "营业执照",
                annotation = "营业执照"
            )
            append("营业执照")
        }
    }
    // The top padding is 65dp plus 56dp so the content starts below the top bar drawn later
    // in this same Screen block.
    Screen("UserPage") {
        // statusBarsPadding comes first, so the status bar inset is added on top of the fixed
        // 121dp top offset rather than replacing it.
        Column(
            modifier = Modifier.statusBarsPadding()
                .padding(
                    start = 16.dp,
                    top = 65.dp + 56.dp,
                    end = 16.dp,
                    bottom = 56.dp
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The empty contentDescription gives the logo no spoken label. The clip rounds it with
            // the theme's large shape.
            Image(
                painter = painterResource(id = R.mipmap.img_logo),
                contentDescription = "",
                modifier = Modifier.size(83.dp).clip(MaterialTheme.shapes.large)
            )
            Spacer(modifier = Modifier.height(18.dp))
            // The app's version name is passed as the format argument of app_about_version.
            val versionName = LocalContext.current.getString(R.string.app_about_version, AppUtils.getAppVersionName())
            Text(
                text = versionName,
                color = AppColors.textPrimary(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The raw string is used without trimIndent, so its leading spaces and line breaks are
            // kept in the shown text. The zero first-line indent does not remove them.
            Text(
                """
        航海助手是国内领先的船员一站式服务平台，是您身边专业的航运服务管家。
        航海助手致力于为船员提供船员培训报名、办证换证、船考题库练习、英语模拟考试、求职应聘、体检机构预约、常用海事信息查询等功能。 
        平台创新性地融合了大数据与互联网技术于航运业之中，旨在重塑行业生态，让学习更高效、信息更透明、成本更节约。 
         """,
                color = AppColors.textSecondary(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.bodyLarge.copy(textIndent = TextIndent(firstLine = 0.sp))
            )
            // Two lines joined by an explicit newline and centered under the description.
            Text(text = "客服电话：400-000-0000 工作日09:00~18:00\n" +
                    "违法和不良信息举报渠道同上",
                color = AppColors.textTertiary(MaterialTheme.colorScheme),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(textIndent = TextIndent(firstLine = 0.sp))
            )
            // The same qualification instance is shown and given to LicenseImageChecker, so
            // offsets reported by onClick index into the string the checker holds.
            ClickableText(text = qualification,
                onClick = LicenseImageChecker(qualification, navCtrl),
                style = TextStyle(
                    color = AppColors.textPrimary(MaterialTheme.colorScheme),
                    fontSize = 13.sp
                ))
            // Inside a fillMaxSize Column the weighted spacer takes all remaining height, which
            // pushes the filing number and policy links to the bottom edge.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            // The whole filing-number text is one click target. OpenBeianAction runs with navCtrl
            // no matter where in the text the tap lands.
            Text(text = "津ICP备2000000000号-1A",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .clickable(onClick = OpenBeianAction(navCtrl)))
            // PolicyLinkHandler gets the very serviceContract shown here, so its tag lookup lines
            // up with the tapped offset.
            ClickableText(text = serviceContract,
                onClick = PolicyLinkHandler(serviceContract, navCtrl),
                style = TextStyle(
                    color = AppColors.textPrimary(MaterialTheme.colorScheme),
                    fontSize = 14.sp
                ))
        }
        // The top bar comes after the Column, so it is drawn on top of the content's top area.
        SimpleTopAppBar(
            title = stringResource(R.string.app_about_title),
            onBack = PopBackStackAction(navCtrl)
        )

    }
}
