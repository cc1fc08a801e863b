/*
 * Draws a membership purchase screen in Compose for one of two tracks, chosen by isExam, which
 * sets colours, feature icons, banner art and the card kind requested. VipPage reads
 * VipViewModel.state and sends every user choice back as a VipAction, so the view model owns all
 * selection, agreement and page-mode state. The state's isPayPage flag picks between an info
 * layout (features, FAQ, and a pinned button with the agreement links) and a pay layout (card
 * list, payment methods, and a summary bar with a confirm area). Card prices are whole cents from
 * CardInfo, reduced by finalFee according to the current PriceType and divided by 100 only for
 * display.
 */
package app.address

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.vip.CardInfo
import app.screens.CommonViewModel
import app.screens.LoadProfileCoroutine
import app.screens.NoOpAction2
import app.base.ViewEvent
import app.mine.vm.getCardKindsCoroutine
import com.velbetia.keeper.api.bean.user.PriceType
import app.mine.vm.VipViewModel
import app.mine.vm.VipAction
import app.session.UserSession
import app.screen.Screen
import app.screen.throttledClickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import app.theme.EnglishBlue
import app.theme.VipGold
import app.theme.button
import app.theme.divider
import app.theme.englishPrimary
import app.theme.englishTertiary
import app.theme.textDisabled
import app.theme.textHint
import app.theme.textPrimary
import app.theme.textTitle
import app.theme.titleIndicator
import app.theme.transparentButtonColors
import app.util.AppLogger
import app.dialog.SimpleTopAppBar
import kotlin.math.abs

/**
 * Question and answer pairs for the FAQ list; infoSection uses each pair's list index to track
 * which answer is expanded, so their order is the on-screen order.
 */
val faqItems = listOf(
    "1.题库VIP与英语听力会话权益可否通用？" to "不通用,题库VIP与英语听力与会话VIP是分开的,需要分别购买使用,且英语听力与会话权益卡开通后,英语听力与会话任何一科,均可任意使用,不受限制。",
    "2.英语听力与会话都包括哪些？" to "新版值班水手英语教材及题库、第四版航海英语听力与会话(三副、大副、船长均已分开)、第四版轮机英语听力与会话(三管轮、大管轮、轮机长)",
    "3.会员权益说明" to "(1)重置练习:在练习模式下,点击“重置“按钮可去除答题记录,从第一道重新开始练习,且不限次数;\n(2)历史试卷:模拟考试结束后,成绩超过40分以上,可保留试卷,随时可查看试卷。\n(3)优先未考题:模拟考试为随机抽取,连续多次模拟中,有一部分题抽取的少或没有抽取到,本功能是优先从没有抽取的,抽取几率少的试题中抽取,做到模拟考试无死角。\n(4)每周易错题练习,针对错误率高的试题做排序以便于加强练习。\n(5)英语权益卡享优惠:充值题库会员后,再充值英语权益卡可享会员价。"
)

/**
 * Pairs of a string resource and an icon resource; a method's position in this list is the
 * payIndex value that the view model stores and that cardPicker compares against.
 */
val payMethods = listOf(
    R.string.app_mine_pay_zfb to R.mipmap.icon_zfb,
    R.string.app_mine_pay_wchat to R.mipmap.icon_wxzf
)

/**
 * Returns label and icon pairs for the feature grid, with six for the exam track and eight for
 * English; the embedded newlines split longer labels over two lines. A new list is built on every
 * call.
 */
fun featureList(isExam: Boolean): List<Pair<String, Int>> = if (isExam) {
    listOf(
        "重置练习" to R.mipmap.tkvip_icon1,
        "每周易错题\nTOP200" to R.mipmap.tkvip_icon2,
        "优先未考题" to R.mipmap.tkvip_icon3,
        "模拟结束后\n查看错题" to R.mipmap.tkvip_icon4,
        "模拟结束后\n回顾" to R.mipmap.tkvip_icon5,
        "冲刺关联题" to R.mipmap.tkvip_icon6
    )
} else {
    listOf(
        "第四版航海\n英语" to R.mipmap.yyvip_icon1,
        "第四版轮机\n英语" to R.mipmap.yyvip_icon2,
        "最新水手英语" to R.mipmap.yyvip_icon3,
        "最新机工英语" to R.mipmap.yyvip_icon3,
        "考试原题" to R.mipmap.yyvip_icon4,
        "在线练习" to R.mipmap.yyvip_icon5,
        "全真模拟" to R.mipmap.yyvip_icon6,
        "音频发音" to R.mipmap.yyvip_icon7
    )
}

/**
 * Places a 3×16dp colour bar, in the track's primary colour, before a title. The caller's modifier
 * is applied after fillMaxWidth, so any padding it carries sits inside the full-width row.
 */
@Composable
fun sectionTitle(isExam: Boolean, title: String, modifier: Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(3.dp, 16.dp)
                .background(
                    if (isExam) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.englishPrimary,
                    MaterialTheme.shapes.titleIndicator
                )
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Full-width button in the track colour. It sits on a gradient that goes from transparent to the
 * background colour, so scrolled content fades out beneath it; the bottom padding is zero so the
 * button rests on the agreement row below.
 */
@Composable
fun actionButton(isExam: Boolean, label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background))
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
    ) {
        // With contentPadding emptied, the inner Box below can fill the whole 48dp button. That
        // Box, not the button's own colours, supplies the visible fill.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = MaterialTheme.shapes.button,
            colors = transparentButtonColors(),
            contentPadding = PaddingValues()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (isExam) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.englishPrimary),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Bottom bar for the pay layout. It shows the payable amount for the selected card and a confirm
 * area that takes 40% of the width. Its inputs are lambdas, so each value is read here when the
 * bar draws.
 */
@Composable
fun paymentSummary(
    isExam: Boolean,
    cards: () -> List<CardInfo>?,
    priceType: () -> PriceType,
    selectedIndex: () -> Int,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.5.dp,
            color = MaterialTheme.colorScheme.divider
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp)
                .background(Color.White),
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.6 and 0.4 split the 53dp row between the price text and the confirm area.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.6f)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "支付金额：",
                    style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.textTitle)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // When cards is non-null, selectedIndex must be a valid index, because List.get
                // throws for any index out of range. A null list leaves info null.
                val info = cards()?.get(selectedIndex())
                // Converts cents to yuan for display. For example, 8900 cents becomes 89.0 and is
                // shown as ￥89.0. Without a card the value stays the Int 0, so the text reads ￥0.
                val price: Number = if (info != null) finalFee(info, priceType()) / 100f else 0
                Text(
                    text = "￥$price",
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = if (isExam) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.englishPrimary
                    )
                )
            }
            Box(
                modifier = Modifier
                    .background(if (isExam) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.englishPrimary)
                    .fillMaxHeight()
                    .weight(0.4f)
                    .composed {
                        // clickable is wrapped in composed so the MutableInteractionSource can be
                        // remembered inside the modifier. Passing indication as null removes the
                        // press ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onConfirm
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确认支付",
                    style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.background)
                )
            }
        }
    }
}

/**
 * Info layout: a fixed two-column feature grid, then an FAQ list where at most one answer is open
 * at a time. The cards parameter is not read here.
 */
@Composable
fun infoSection(isExam: Boolean, cards: () -> List<CardInfo>?) {
    // Holds the index of the open FAQ item, or null when all are closed. It is remembered locally,
    // so it is lost when this composable leaves the composition.
    var expandedIndex by remember { mutableStateOf<Int?>(null) }
    // Number of grid rows for two columns
    val rows = featureList(isExam).size / 2 + (if (featureList(isExam).size % 2 > 0) 1 else 0)

    sectionTitle(isExam, "权益说明", Modifier.padding(start = 16.dp, top = 20.dp))

    // A LazyVerticalGrid placed inside a vertically scrolling Column needs a bounded height, so
    // the height is fixed and its own scrolling is turned off. With 6 exam features there are 3
    // rows, giving 120 + 3×15 = 165dp; with 8 English features there are 4 rows, giving 151 + 60 =
    // 211dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(start = 28.dp, top = 25.dp, end = 28.dp, bottom = 15.dp)
            .height(((if (isExam) 120 else 151) + rows * 15).dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        userScrollEnabled = false
    ) {
        // Each cell shows the pair's second value as a 36dp image and its first value as text.
        items(featureList(isExam)) { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(item.second),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.first,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    sectionTitle(isExam, "题库会员常见问题说明", Modifier.padding(start = 16.dp, top = 0.dp))
    Spacer(modifier = Modifier.size(10.dp))

    // Tapping a question row opens that item and closes any other, because a single index is
    // stored. Tapping the open item again sets the index back to null.
    faqItems.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .throttledClickable { expandedIndex = if (expandedIndex == index) null else index }
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.first,
                modifier = Modifier.weight(1f).padding(start = 28.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.textPrimary)
            )
            // The arrow icon turns 90° while its answer is open, showing the same state that the
            // AnimatedVisibility below uses.
            Icon(
                painter = painterResource(R.mipmap.mine_icon_right),
                contentDescription = "",
                modifier = Modifier.size(12.dp).rotate(if (expandedIndex == index) 90f else 0f),
                tint = MaterialTheme.colorScheme.textHint
            )
            Spacer(modifier = Modifier.size(15.dp))
        }
        // The answer slides open and closed vertically, which pushes the rows below it inside the
        // scrolling column.
        AnimatedVisibility(
            visible = expandedIndex == index,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Text(
                text = item.second,
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.textHint)
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 28.dp, end = 15.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.divider
        )
    }
}

/**
 * Pay layout: one selectable row per card, then the payment-method rows. The selection indices are
 * owned by the caller and change only through the onSelect and onPayIndex callbacks.
 */
@Composable
fun cardPicker(
    isExam: Boolean,
    cards: () -> List<CardInfo>?,
    priceType: () -> PriceType,
    selectedIndex: () -> Int,
    onSelect: (Int) -> Unit,
    payIndex: () -> Int,
    onPayIndex: (Int) -> Unit
) {
    sectionTitle(isExam, "选择VIP", Modifier.padding(start = 16.dp, top = 20.dp))
    Spacer(modifier = Modifier.height(15.dp))

    // When the card list is null, no card rows are drawn, but the payment section below still
    // appears.
    cards()?.forEachIndexed { index, info ->
        val cardBackground = if (selectedIndex() == index) {
            Modifier.background(
                if (isExam) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.englishTertiary,
                MaterialTheme.shapes.small
            )
        } else {
            Modifier.border(1.dp, MaterialTheme.colorScheme.divider, MaterialTheme.shapes.small)
        }
        // The selected row's text uses the track's primary colour, and the other rows use the
        // normal text colour.
        val textColor = if (selectedIndex() == index) {
            if (isExam) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.englishPrimary
        } else {
            MaterialTheme.colorScheme.textPrimary
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .then(cardBackground)
                .clickable { onSelect(index) }
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = info.showDesc,
                modifier = Modifier.weight(1f).padding(start = 15.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
            )
            // androidFee is shown struck through only when the computed fee differs from it. With
            // OriginalPrice, that happens only if androidFinalFee itself differs from androidFee.
            if (finalFee(info, priceType()) != info.androidFee) {
                Text(
                    text = "￥${info.androidFee / 100f}",
                    modifier = Modifier.wrapContentWidth().padding(end = 15.dp),
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.textDisabled,
                        fontSize = 14.sp
                    )
                )
            }
            // This is the amount the summary bar also shows for the selected card, because both
            // are computed with finalFee and the same priceType provider.
            Text(
                text = "￥${finalFee(info, priceType()) / 100f}",
                modifier = Modifier.wrapContentWidth().padding(end = 15.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
            )
        }
    }

    Spacer(modifier = Modifier.height(10.dp))
    sectionTitle(isExam, "选择支付方式", Modifier.padding(start = 16.dp, top = 0.dp))
    Spacer(modifier = Modifier.size(10.dp))

    // Each row reports its own list index through onPayIndex. The checked icon follows payIndex,
    // so exactly one method looks selected when payIndex lies within 0 to 1.
    payMethods.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .clickable { onPayIndex(index) }
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(item.second),
                contentDescription = "",
                modifier = Modifier.padding(start = 28.dp).size(21.dp)
            )
            Text(
                text = stringResource(item.first),
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.textPrimary)
            )
            // The check icon is tinted with the exam primary colour on both tracks, unlike the
            // other accents in this file, which switch by track.
            Icon(
                painter = painterResource(if (payIndex() == index) R.mipmap.check_active else R.mipmap.check_nor),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.size(20.dp))
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 28.dp, end = 15.dp),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.divider
        )
    }
}

/**
 * Membership card banner. It draws a track-specific bitmap behind a status label and, when an
 * expiry value exists, an expiry line. The expiry comes from the supplied lambdas, while the
 * membership flag is read from UserSession.currentProfile.
 */
@Composable
fun vipBanner(isExam: Boolean, examExpire: () -> String?, englishExpire: () -> String?) {
    // The drawable is loaded from the context on every recomposition; if loading returns null, the
    // banner draws no background image.
    val drawable = LocalContext.current.getDrawable(if (isExam) R.mipmap.tkvip_bg else R.mipmap.yyvip_bg)
    val expireDate = if (isExam) examExpire() else englishExpire()
    val info = UserSession.currentProfile
    // Null when there is no current profile. In that case the status falls into the expired branch
    // whenever an expiry value is present.
    val isVip: Boolean? = if (isExam) info?.isExamVip else info?.isEnVip
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
            .aspectRatio(1.91f)
            .drawBehind {
                // Bounds are reset to the measured size on each draw, so the image stretches to
                // the 1.91:1 box whatever the bitmap's own size.
                drawable?.let {
                    it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    drawIntoCanvas { canvas -> it.draw(canvas.nativeCanvas) }
                }
            }
    ) {
        // Status is chosen in order: an empty or null expiry shows not opened; otherwise isVip ==
        // true shows opened; any other value, including null, shows expired.
        val statusText = if (expireDate.isNullOrEmpty()) "未开通" else if (isVip == true) "已开通" else "已到期"
        Text(
            text = statusText,
            modifier = Modifier.padding(start = 25.dp, top = 10.dp),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.textTitle.copy(alpha = 0.6f)
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        if (!expireDate.isNullOrEmpty()) {
            // split("T")[0] keeps only the text before the first T of the expiry value. A value
            // without a T is shown whole.
            Text(
                text = "有效期限：" + expireDate.split("T")[0] + "到期",
                modifier = Modifier.padding(start = 25.dp, bottom = 20.dp),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = MaterialTheme.colorScheme.background.copy(alpha = 0.6f)
                )
            )
        }
    }
}

/**
 * Screen entry. It builds the agreement text, drives title-bar fading from scroll, sends back
 * presses to the view model or the nav stack, and composes the banner, the layout for the current
 * mode and the pinned bottom area. It also refreshes the shared profile when the view model emits
 * FinishEvent.
 */
@Composable
fun VipPage(navCtrl: NavHostController, isExam: Boolean, commonViewModel: CommonViewModel, viewModel: VipViewModel = viewModel()) {
    // The two agreement titles are tagged with string annotations. When ClickableText reports a
    // character offset, the handler can look up which title was tapped.
    val agreement = buildAnnotatedString {
        append("我已阅读并同意")
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)) {
            pushStringAnnotation("CGZHYFWXY", "《海舟会员服务协议》")
            append("《海舟会员服务协议》")
        }
        append('\n')
        append("和")
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontSize = 11.sp)) {
            pushStringAnnotation("VIPHYGMXZ", "《VIP会员购买须知》")
            append("《VIP会员购买须知》")
        }
    }
    // The state object is read directly in the lambdas below, so each child reads the current
    // fields when it draws, not a copy taken here.
    val state = viewModel.state
    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // Remembered so the fade value survives recompositions. It is handed to the top bar as its
    // elevation.
    val titleAlpha = remember { mutableFloatStateOf(0f) }
    // Running total of vertical scroll deltas seen by the connection. Moving down adds negative
    // values and moving back up cancels them, so abs gives the distance from the start.
    var scrolled = 0f

    // Fades the title bar in over the first 180dp of scrolling
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * The offset is only observed and never consumed, because the method returns
             * Offset.Zero, so verticalScroll still receives the full delta.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scrolled += available.y
                // 180dp is converted to pixels with the current density. At density 3 that is
                // 540px, so after 270px of scrolling the alpha is 0.5, and from 540px on it stays
                // at 1.
                titleAlpha.floatValue = (abs(scrolled) / with(density) { 180.dp.toPx() }).coerceIn(0f, 1f)
                return Offset.Zero
            }
        }
    }

    // The system back press follows the same rule as the top bar's back arrow: in pay mode it
    // sends Dismiss to the view model, and otherwise it pops the navigation stack.
    BackHandler {
        AppLogger.d("VipPage", "BackHandler------------------")
        if (state.isPayPage) {
            viewModel.onAction(VipAction.Dismiss)
        } else {
            navCtrl.popBackStack()
        }
    }

    // Screen receives a tag, the view model, a handler for view events, a loading block and the
    // content. All page data comes from the view model state that this loading block fills.
    Screen(
        "VipPage",
        viewModel,
        {
            // After a successful payment (the order reached state 6) the user info is refreshed so
            // that the banner status and the renew label reflect the new membership.
            if (it == ViewEvent.FinishEvent) {
                commonViewModel.launch(LoadProfileCoroutine(commonViewModel, NoOpAction2))
            }
        },
        {
            // Requests card kinds with code 1 for the exam track and 2 for English. The resulting
            // list is what state.cards supplies to every section.
            viewModel.getCardKindsCoroutine(if (isExam) 1 else 2)
        },
        content = {
          Box(modifier = Modifier.fillMaxSize()) {
            // The bottom-aligned Box lets the pinned area sit at the bottom, over the scrolling
            // column, instead of following it.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                val colors = if (isExam) listOf(VipGold, Color.White) else listOf(EnglishBlue, Color.White)
                // The nestedScroll modifier comes before verticalScroll, so the connection sees
                // each scroll delta before the column scrolls.
                Column(
                    modifier = Modifier
                        .background(Brush.verticalGradient(colors))
                        .fillMaxSize()
                        .nestedScroll(nestedScrollConnection)
                        .verticalScroll(scrollState)
                ) {
                    // The spacer has the height of the status bar, so the banner starts below the
                    // system bar while the gradient still fills the area behind it.
                    Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

                    // Top Banner
                    vipBanner(
                        isExam,
                        { commonViewModel.getState().profileInfo?.vipExpirationTime },
                        { commonViewModel.getState().profileInfo?.enVipExpirationTime }
                    )

                    // A half-transparent panel with rounded top corners holds the mode-specific
                    // sections over the gradient.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                    ) {
                        // Both mode branches receive state.cards. Only the pay branch uses the
                        // selection and price lambdas.
                        if (state.isPayPage) {
                            cardPicker(
                                isExam,
                                { state.cards },
                                VipPriceResolver(viewModel, isExam, commonViewModel),
                                { state.vipIndex },
                                { viewModel.onAction(VipAction.PickVip(it)) },
                                { state.payIndex },
                                { viewModel.onAction(VipAction.PickPay(it)) }
                            )
                        } else {
                            infoSection(isExam) { state.cards }
                        }
                        // The 100dp spacer at the end lets the last content scroll clear of the
                        // pinned bottom area, which overlaps the column.
                        Spacer(modifier = Modifier.size(100.dp))
                    }
                }

                // Bottom Pinned Area
                if (!state.isPayPage) {
                    Column(
                        modifier = Modifier.background(Color.White),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The label changes to renew when state.paySuccess is set or when the
                        // shared profile flags membership for this track. Otherwise it keeps the
                        // open-now text.
                        var label = "立即开通"
                        val isRenew = state.paySuccess
                        if (isExam) {
                            if (!isRenew) {
                                val info = commonViewModel.getState().profileInfo
                                if (info != null && info.isExamVip) {
                                    label = "立即续费"
                                }
                            } else {
                                label = "立即续费"
                            }
                            // Both track branches send VipAction.Dismiss from this button. The
                            // view model decides what that action does in info mode.
                            actionButton(true, label) { viewModel.onAction(VipAction.Dismiss) }
                        } else {
                            if (!isRenew) {
                                val info = commonViewModel.getState().profileInfo
                                if (info != null && info.isEnVip) {
                                    label = "立即续费"
                                }
                            } else {
                                label = "立即续费"
                            }
                            actionButton(false, label) { viewModel.onAction(VipAction.Dismiss) }
                        }
                        Row(
                            modifier = Modifier.padding(0.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The checkbox shows state.isAgree and sends the new value through
                            // UpdateAgreementState. Nothing changes here until the view model
                            // updates that state.
                            IconToggleButton(
                                checked = state.isAgree,
                                onCheckedChange = { viewModel.onAction(VipAction.UpdateAgreementState(it)) },
                                modifier = Modifier
                                    .padding(bottom = 13.dp)
                                    .width(21.dp)
                                    .padding(end = 5.dp)
                            ) {
                                Icon(
                                    painter = painterResource(if (state.isAgree) R.mipmap.check_active else R.mipmap.check_nor),
                                    contentDescription = "",
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                            // The tap handler receives the same annotated string that is drawn
                            // here, so the annotation ranges line up with the offsets it is given.
                            ClickableText(
                                text = agreement,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.textHint,
                                    fontSize = 11.sp,
                                    textAlign = TextAlign.Center
                                ),
                                // The tags name the agreement pages, which open in the web route.
                                onClick = AgreementClickHandler(agreement, navCtrl)
                            )
                        }
                    }
                } else {
                    // In pay mode the summary bar replaces the agreement area, and the confirm
                    // area sends VipAction.Refresh.
                    paymentSummary(
                        isExam,
                        { state.cards },
                        VipPriceResolver(viewModel, isExam, commonViewModel),
                        { state.vipIndex },
                        { viewModel.onAction(VipAction.Refresh) }
                    )
                }
            }
            // Drawn after the content Box, so the bar sits on top of the scrolling column. Its
            // title switches between two string resources according to isPayPage.
            SimpleTopAppBar(
                elevation = titleAlpha.floatValue,
                title = stringResource(if (state.isPayPage) R.string.app_mine_vip2 else R.string.app_mine_vip),
                onBack = {
                    if (state.isPayPage) {
                        viewModel.onAction(VipAction.Dismiss)
                    } else {
                        navCtrl.popBackStack()
                    }
                }
            )
          }
        }
    )
}

/**
 * The fee in cents for the price kind: the renewal or the member discount comes off the final fee.
 */
private fun finalFee(info: CardInfo, priceType: PriceType): Int = when (priceType) {
    // OriginalPrice ignores both discount fields and charges androidFinalFee unchanged.
    PriceType.OriginalPrice -> info.androidFinalFee
    // A null discount counts as 0. For example, a final fee of 9900 with a 1000 renewal discount
    // gives 8900, which is shown as ￥89.0.
    PriceType.RenewalDiscounts -> info.androidFinalFee - (info.androidRenewalDiscounts ?: 0)
    // Only one discount applies per price kind, so the renewal and member discounts are never
    // subtracted together.
    PriceType.MemberDiscounts -> info.androidFinalFee - (info.androidMemberDiscounts ?: 0)
}
