/*
 * Shows one job position's detail page: a title bar whose background fades in with scrolling, a
 * scrolling list of cards, and a fixed bottom bar with call and apply buttons. PostDetailScreen
 * reads the id from the current back-stack entry and asks the view model to load it. It then
 * builds the section composables, each of which reads the same JobPostDetailViewModel uiState.
 * Scroll deltas from the card list go to ParallaxScrollConnection together with scrollOffset,
 * mAlpha and the background drawable. The title background reads mAlpha, so what that connection
 * writes decides the overlay's opacity.
 */
package app.job.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.dialog.CommonTopAppBar
import app.job.viewmodel.JobPostDetailViewModel
import app.job.viewmodel.postDetailLoader
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.throttledClickable
import app.screens.navigateToRoute
import app.theme.PrimaryButtonColor
import app.theme.SecondaryButtonColor
import app.theme.disabledButtonColor
import app.theme.dividerColor
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun PostDetailScreen(
    navCtrl: NavHostController,
    viewModel: JobPostDetailViewModel = viewModel()
) {
    // Load the position once when the screen is opened through the detail route
    val backStackEntry = navCtrl.currentBackStackEntryAsState().value
    if (backStackEntry != null) {
        // Only entries on the job_post_detail route are read; on any other route nothing is loaded
        // from here.
        if (backStackEntry.destination.route == "job_post_detail") {
            val idStr = backStackEntry.arguments?.getString("id")
            if (idStr != null) {
                val id = idStr.toInt()
                // The check runs on each recomposition, so once detail is filled no further load
                // is started from here.
                if (viewModel.uiState.detail == null) {
                    viewModel.launch { viewModel.postDetailLoader(id) }
                }
            }
        }
    }

    val context = LocalContext.current
    // The same drawable object is passed to the scroll connection and drawn behind the card list.
    val drawable = context.getDrawable(R.mipmap.ic_toolbar_bg_large)

    // scrollOffset is kept with rememberSaveable, but mAlpha uses plain remember, so after the
    // screen is recreated only mAlpha starts again at 0.
    val scrollOffset = rememberSaveable(init = ZeroStateFactory)
    val mAlpha = remember { mutableFloatStateOf(0f) }
    Screen(
        screenName = "Post_Detail",
        viewModel = viewModel,
        overlay = {
            Box {
                // matchParentSize makes the image take the Box's size, and the app bar sets that
                // size, so the image sits exactly behind the bar.
                Image(
                    painter = painterResource(R.mipmap.tab_bg),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize().fillMaxHeight(),
                    contentScale = ContentScale.FillBounds,
                    // The title background stays hidden until the alpha reaches 0.2
                    alpha = if (mAlpha.floatValue < 0.2) 0f else mAlpha.floatValue
                )
                // The bar's own colour is transparent so the image beneath it decides what the
                // title area looks like.
                CommonTopAppBar(
                    Color.Transparent,
                    navigationIcon = BackIconButton,
                    title = { Text(text = "职位详情", style = MaterialTheme.typography.titleMedium) },
                    actions = { },
                    onBack = { navCtrl.popBackStack() },
                    elevation = 0.dp
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(ParallaxScrollConnection(scrollOffset, mAlpha, drawable))
            ) {
                // weight(1f) gives this column the height left over after BottomBar, so only the
                // cards scroll and the bar stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .drawBehind {
                            // drawBehind comes after verticalScroll, so it draws inside the
                            // scrolled content: the bounds cover the full content height and the
                            // image moves with the cards.
                            drawable?.let {
                                it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                                it.draw(drawContext.canvas.nativeCanvas)
                            }
                        }
                ) {
                    // The 80 dp gap at the top shows only the drawn background before the first
                    // card.
                    Spacer(Modifier.size(80.dp))
                    ActionSection(viewModel)
                    Spacer(Modifier.size(6.dp))
                    ContactSection(navCtrl, viewModel)
                    Spacer(Modifier.size(6.dp))
                    RecruitSection(navCtrl, viewModel)
                    Spacer(Modifier.size(6.dp))
                    ComplianceNotice(navCtrl, viewModel)
                    // A null recommendJob list adds no items, and only the first item gets changed
                    // set to true.
                    viewModel.uiState.recommendJob?.forEachIndexed { index, item ->
                        Spacer(Modifier.size(6.dp))
                        // Opens the detail route for the tapped position; a null item puts "null"
                        // into the id argument.
                        PositionItem(index == 0, info = item) { navCtrl.navigateToRoute("job_post_detail", listOf("id" to it?.id.toString())) }
                    }
                    Spacer(Modifier.size(15.dp))
                }
                // BottomBar sits outside the scrolling column.
                BottomBar(viewModel)
            }
        }
    )
}

@Composable
fun ActionSection(viewModel: JobPostDetailViewModel = viewModel()) {
    // Each section card on this screen uses the same 16 dp side padding, shadow radius 6 and
    // corner radius 10.
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // JobInfoCard returns a composable lambda, and that lambda is invoked here.
            JobInfoCard(viewModel)()
            JobInfoSection(viewModel)
        }
    }
}

/**
 * The position's description and contact, and its company with the row to the company's open
 * positions.
 */
@Composable
fun ContactSection(navCtrl: NavController, viewModel: JobPostDetailViewModel = viewModel()) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        JobDetailScreen(viewModel, navCtrl)()
    }
}

@Composable
fun RecruitSection(navCtrl: NavController, viewModel: JobPostDetailViewModel = viewModel()) {
    // Nothing is drawn until the company of the position has loaded.
    val company = viewModel.uiState.company ?: return
    // The whole card is the tap target; throttledClickable handles repeated taps.
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .throttledClickable {
                // The company id is sent to the company detail route as a string argument named
                // id.
                navCtrl.navigateToRoute("job_company_detail", listOf("id" to company.id.toString()))
            },
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 11.dp, top = 11.dp)) {
            // A null company name shows as an empty line.
            Text(text = company.name ?: "")
            RecruitmentCountHeader(company)()
        }
    }
}

@Composable
fun BottomBar(viewModel: JobPostDetailViewModel = viewModel()) {
    val context = LocalContext.current
    // The divider draws a thin shadowed line that separates the pinned bar from the cards above
    // it.
    HorizontalDivider(
        modifier = Modifier
            .shadow(5.dp, clip = true)
            .fillMaxWidth(),
        thickness = 0.5.dp,
        color = MaterialTheme.colorScheme.dividerColor
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(MaterialTheme.colorScheme.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.size(16.dp))
        // DialPhoneAction builds the click handler from the view model and the current context.
        Button(
            onClick = DialPhoneAction(viewModel, context),
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = SecondaryButtonColor,
                contentColor = MaterialTheme.colorScheme.background
            )
        ) {
            Text(text = "拨打电话", fontSize = 16.sp)
        }
        Spacer(Modifier.size(16.dp))

        val state = viewModel.uiState
        // Only a deliverInfo state equal to 1 counts as delivered; a null deliverInfo or any other
        // state keeps the apply button enabled.
        val isDelivered = state.deliverInfo?.state == 1

        Button(
            onClick = ApplyJobAction(viewModel),
            modifier = Modifier
                .height(40.dp)
                .weight(1f)
                .weight(1f),
            enabled = !isDelivered,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryButtonColor,
                contentColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.disabledButtonColor,
                disabledContentColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
            )
        ) {
            // The Button content's RowScope is passed to the label that DeliverStateLabel returns.
            DeliverStateLabel(viewModel)(this)
        }
        Spacer(Modifier.size(16.dp))
    }
}

@Composable
fun ComplianceNotice(navCtrl: NavController, viewModel: JobPostDetailViewModel = viewModel()) {
    // The notice asks users to obey the law and to post no false positions or résumés. Its closing
    // words 请立即举报 are underlined in the primary colour.
    val notice = buildAnnotatedString {
        append("在使用航运通平台招聘或求职时，请遵守国家法律法规的要求，严禁发布虚假职位和不真实简历信息的行为。请用户注意甄别，一旦发现违法违规行为，请立即举报。")
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The annotation uses the same string as its tag and its value, so a lookup by that
            // tag finds this span.
            pushStringAnnotation(tag = "请立即举报", annotation = "请立即举报")
            append("请立即举报")
        }
        append("。")
    }
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        // The 蓝帆安全提示 heading over the notice; a tap on the underlined words opens the report
        // form for this position.
        ReportTipContent(notice, viewModel, navCtrl)()
    }
}

@Composable
fun PositionItem(changed: Boolean = false, info: PositionInfo?, onClick: (PositionInfo?) -> Unit) {
    val context = LocalContext.current
    // The recommendation label drawable is passed to PositionDetailContent together with the
    // changed flag.
    val drawable = context.getDrawable(R.mipmap.ic_post_recommend_label)
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .throttledClickable { onClick(info) },
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        // A null info leaves an empty card that still responds to taps.
        if (info != null) {
            PositionDetailContent(changed, drawable, info)
        }
    }
}
