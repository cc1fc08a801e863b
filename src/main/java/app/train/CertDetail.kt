/*
 * Renders a certificate detail page in Jetpack Compose. CertDetailScreen turns a CertInfo into a
 * view state of titled notice sections and stores it in the view model. It reads that state back
 * and lays out CertDetailContent, with a bottom-aligned PriceBar drawn over it. CertDetailContent
 * shows a banner, a title and a tappable subtitle that opens the phone dialer, then NoticeList
 * draws every section as a marked heading plus one block of coloured text. Each section is a pair
 * of a heading and a list of (flag, text) lines, and the price bar's button moves on to the
 * payment route with the same CertInfo.
 */
package app.train

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.Screen
import app.screen.throttledClickable
import app.screens.navigateToRoute
import app.settings.PwdDivider
import app.theme.dividerColor
import app.theme.pageBackground
import app.theme.textAccent
import app.theme.textHint
import app.theme.textPrimary
import app.theme.textSecondary
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.cert.CertInfo
import training.apply.CertDetailViewModel
import training.apply.CertDetailViewState
import training.apply.CertState

/**
 * Draws each (heading, lines) section in list order, with all lines of a section appended into one
 * annotated text. Lines are joined with no separator, so every line break has to come from the
 * line texts themselves. An empty items list draws only the padded background.
 */
@Composable
fun NoticeList(items: List<Pair<String, List<Pair<Int, String>>>>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        items.forEachIndexed { i, it ->
            // sections after the first are separated by a divider slightly wider than the content
            if (i > 0) PwdDivider(Modifier.height(8.dp).scale(1.2f, 1.0f))
            // The 16 dp above each heading and the 16 dp after each body keep the spacing around
            // the dividers even.
            Spacer(Modifier.size(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 3 by 17 dp bar, rounded into a pill by CircleShape, marks the heading in the
                // primary colour.
                Box(
                    Modifier
                        .size(3.dp, 17.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    it.first,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Spacer(Modifier.size(5.dp))
            Text(
                buildAnnotatedString {
                    // Flag 0 picks the secondary text colour and every other flag picks the accent
                    // colour. For example, [(0, "▪ A\n"), (1, "tip")] shows the bullet in
                    // secondary and the tip in accent on the next line.
                    it.second.forEach { line ->
                        withStyle(
                            SpanStyle(
                                color = if (line.first == 0) MaterialTheme.colorScheme.textSecondary else MaterialTheme.colorScheme.textAccent
                            )
                        ) {
                            append(line.second)
                        }
                    }
                },
                modifier = Modifier.padding(start = 3.dp, top = 10.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 25.sp
                )
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}

@Composable
fun CertDetailScreen(
    navCtrl: NavHostController,
    certInfo: CertInfo,
    viewModel: CertDetailViewModel = viewModel()
) {
    // The view state is rebuilt from the Init state's info and written into the view model each
    // time this function runs, so it follows whichever certInfo is passed in.
    val state = CertState.Init(certInfo)
    // Seven sections are built here in display order. Some bodies are fixed text and others come
    // from fields of state.info, and each list-based section ends with a flag-1 tip line.
    viewModel.state.value = CertDetailViewState(
        state.info,
        listOf(
            Pair(
                "办证须知",
                listOf(
                    Pair<Int, String>(
                        0,
                        "活动一：培训报名可直接勾选办证服务，联系示例平台老师办理；\n活动二：单独购买证书办理服务，下单联系示例平台客服领取办证优惠！",
                    )
                )
            ),
            Pair(
                "适用范围",
                listOf(
                    Pair<Int, String>(
                        0,
                        buildString {
                            // Each scope entry becomes "▪ entry" plus a newline, so ["A", "B"]
                            // gives "▪ A\n▪ B\n" and the tip after it starts on its own line. An
                            // empty list gives an empty string, leaving the tip alone.
                            state.info.scopeList.forEachIndexed { _, s ->
                                append("▪ $s")
                                appendLine()
                            }
                        }
                    ),
                    Pair<Int, String>(
                        1,
                        "特别提示：以上条件必须全部满足哦！",
                    ))
            ),
            Pair(
                "办理要求",
                listOf(
                    Pair<Int, String>(
                        0,
                        buildString {
                            // Same bullet format as the scope list, applied to the conditions.
                            state.info.conditionList.forEachIndexed { _, s ->
                                append("▪ $s")
                                appendLine()
                            }
                        },
                    ), Pair<Int, String>(
                        1,
                        "特别提示：船员系统中上传并录入资历，最后别忘记资历关联哦！",
                    )
                )
            ),
            Pair(
                "所需材料",
                listOf(
                    Pair<Int, String>(
                        0,
                        buildString {
                            // Same bullet format again, applied to the required materials.
                            state.info.stuffList.forEachIndexed { _, s ->
                                append("▪ $s")
                                appendLine()
                            }
                        },
                    ), Pair<Int, String>(
                        1,
                        "特别提示：若密码遗失或地址变更请及时联系微信客服哦。",
                    )
                )
            ),
            Pair(
                "出证时间",
                listOf(
                    Pair<Int, String>(
                        0,
                        state.info.releaseTimeStr.orEmpty()
                    )
                )
            ),
            Pair(
                "取证方式",
                listOf(
                    Pair<Int, String>(
                        0,
                        "为保证您的证书安全，我们选择顺丰快递（到付），在线下单时请在备注里填写收件地址：如忘记填写或地址变更，请及时联系微信客服。"
                    )
                )
            ),
            Pair(
                "办证咨询",
                listOf(
                    Pair<Int, String>(
                        0,
                        "欢迎咨询客服：${state.info.telephone}"
                    )
                )
            )
        )
    )
    // Read back after the assignment above, so viewState holds the sections just built.
    val viewState = viewModel.state.value
    // Captured during composition because the dial callback runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The top bar goes in as the overlay and the page body as the content. The bar row sits below
    // the status bar and is 56 dp tall.
    Screen(
        "ApplyDetailPage",
        viewModel,
        overlay = {
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                Image(
                    painterResource(R.mipmap.tab_icon_back),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp)
                        .size(30.dp)
                        .throttledClickable {
                            // The back icon pops this destination off the navigation stack, with
                            // throttledClickable in place of a plain clickable.
                            navCtrl.navigateUp()
                        },
                )
                Spacer(Modifier.fillMaxWidth(1f))
                Image(
                    painterResource(R.mipmap.tab_icon_share),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp)
                )
            }

        },
        content = {
            Box(
                Modifier
                    .background(MaterialTheme.colorScheme.pageBackground)
                    .fillMaxSize()
            ) {
                // Stacks the scrolling content and PriceBar in one full-size box aligned to the
                // bottom centre, so the bar covers the bottom of the content. CertDetailContent's
                // 53 dp bottom padding matches the bar's 53 dp row, which keeps the last section
                // from being hidden.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {

                    // Banner, title and subtitle are passed as lambdas reading viewState.certInfo.
                    // A null certInfo yields a null image and empty title and subtitle texts.
                    CertDetailContent(viewState.data, {
                        viewState.certInfo?.banner
                    },

                        {
                            viewState.certInfo?.name.orEmpty()
                        },

                        {
                            viewState.certInfo?.subheading.orEmpty()
                        },

                        {
                            // ACTION_DIAL opens the dialer with the number filled in and needs no
                            // call permission; the user still places the call.
                            context.startActivity(
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewState.certInfo?.telephone}"))
                            )
                        }
                    )


                    // Price and count come straight from certInfo rather than from the view state;
                    // the fee is kept in fen and shown in yuan, as the list shows it.
                    PriceBar(
                        {
                            // CertFinalFeeText returns something invocable, which is called at
                            // once to produce the price string.
                            CertFinalFeeText(certInfo)()
                        },
                        {
                            "${certInfo.count}"
                        },
                        {
                            // The pay screen gets the whole CertInfo under "data".
                            navCtrl.navigateToRoute("cert_pay", listOf("data" to certInfo))
                        }
                    )
                }
            }
        })

}

/**
 * The scrolling body shows the banner, then the header card, then the notice sections. The bottom
 * padding is applied before verticalScroll, so it shrinks the scroll viewport instead of adding
 * space inside the scrolled content.
 */
@Composable
fun CertDetailContent(
    list: List<Pair<String, List<Pair<Int, String>>>>,
    image: () -> Any?,
    title: () -> String,
    subtitle: () -> String,
    onCall: () -> Unit
) {
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.pageBackground)
            .fillMaxSize()
            .padding(bottom = 53.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Coil loads whatever image() returns and shows the error drawable when loading fails,
        // while the light grey background fills the box when nothing is drawn. The 1.64 ratio sets
        // height from width: 360 dp wide gives about 219.5 dp tall.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(image())
                .error(R.mipmap.ic_img_error)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.64f)
                .background(Color.LightGray),
            contentScale = ContentScale.Crop
        )
        // the card overlaps the bottom edge of the banner
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .offset(y = (-10).dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .padding(horizontal = 16.dp)
        ) {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The title sits 16 dp below the card's top, and the subtitle is chained 8 dp
                // below the title. Both are aligned to the parent's start.
                val (titleRef, subtitleRef) = createRefs()
                Text(
                    title(),
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start)
                    },
                    style = MaterialTheme.typography.titleMedium
                )
                // Only the subtitle text is tappable. On the detail screen its onCall opens the
                // dialer.
                Text(
                    subtitle(),
                    modifier = Modifier
                        .constrainAs(subtitleRef) {
                            top.linkTo(titleRef.bottom, margin = 8.dp)
                            start.linkTo(parent.start)
                        }
                        .clickable(onClick = onCall),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        NoticeList(list)
    }
}

/**
 * Draws a thin divider, then a 53 dp row split 65 to 35 by weight between the price and count
 * texts and a primary-coloured action box. On a 360 dp wide screen that is 234 dp and 126 dp.
 */
@Composable
fun PriceBar(price: () -> String, count: () -> String, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Divider(
            Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.dividerColor
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(53.dp)
        ) {
            Column(
                Modifier
                    .weight(0.65f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // The full-width yuan sign is prepended here, so the price lambda supplies only
                // the amount.
                Text(
                    "￥${price()}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 19.sp
                    )
                )
                // The count is placed inside a served-people caption in the hint colour.
                Text(
                    "已服务${count()}人",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.textHint
                    )
                )
            }
            Box(
                Modifier
                    .background(MaterialTheme.colorScheme.primary)
                    .fillMaxHeight()
                    .weight(0.35f)
                    .composed {
                        clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            onClick()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label uses the background colour so it contrasts with the primary fill
                // behind it.
                Text(
                    "立即办理",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.background
                    )
                )
            }
        }
    }
}
