/*
 * Builds the company detail screen in Compose: a scrolling column of shadowed cards (a header
 * card, profile and credentials, contact details, then one card per position from the view model
 * state) over a drawn background, with an overlay top bar. When the navigation back stack entry
 * changes, the "id" argument is read and a load starts only if the state holds no detail yet.
 * Scroll position drives a float state that fades in the overlay image. A width captured at layout
 * time is shared with the header card's click action. Each section obtains the view model through
 * viewModel() by default, so all of them get the instance of the same owner.
 */
package app.job.ui

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavController
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import com.velbetia.keeper.api.bean.job.PositionInfo
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.screen.Screen
import app.screen.coloredShadow
import app.screen.throttledClickable
import app.dialog.CommonTopAppBar
import app.dialog.topBarPadding
import app.theme.detailTextColor
import app.job.viewmodel.JobCompanyDetailViewModel
import app.job.viewmodel.CompanyDetailLoader

val imageUrls = listOf(
    "https://p9.itc.cn/images01/20210402/521cf016dc77494c8cf165fc2a448eb2.jpeg",
    "https://p9.itc.cn/images01/20210402/521cf016dc77494c8cf165fc2a448eb2.jpeg",
    "https://p9.itc.cn/images01/20210402/521cf016dc77494c8cf165fc2a448eb2.jpeg"
)

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun CompanyDetail(
    navCtrl: NavController,
    viewModel: JobCompanyDetailViewModel = viewModel()
) {
    val context = LocalContext.current
    val navBackStackEntry = navCtrl.currentBackStackEntryAsState().value
    // Keyed on the entry, so the effect restarts for every new entry. Within one run the flow
    // emits the captured entry. distinctUntilChangedBy compares only whether the route equals
    // "job_company_detail", and filterNotNull drops a null entry.
    LaunchedEffect(navBackStackEntry) {
        snapshotFlow { navBackStackEntry }
            .distinctUntilChangedBy { navBackStackEntry?.destination?.route == "job_company_detail" }
            .filterNotNull()
            .collect {
                // A missing argument gives null and skips the load. A non-numeric string makes
                // toInt throw.
                val id = it.arguments?.getString("id")?.toInt()
                // The detail check keeps a return to this entry from loading again once a detail
                // is in state.
                if (null != id && viewModel.getState().detail == null) {
                    CompanyDetailLoader(viewModel, id).load()
                }
            }
    }
    // Only the bitmap height of this drawable is used below, as the scroll distance over which the
    // overlay fades in. The drawable is also handed to the background drawing.
    val backgroundDrawable =
        context.getDrawable(com.velbetia.keeper.R.mipmap.ic_toolbar_bg_large)
    var iconAlpha by remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    LaunchedEffect(Unit) {
        snapshotFlow { scrollState.value }
            .distinctUntilChanged()
            .collect {
                // Example: with a bitmap 600 px high, scrolling 300 px gives 0.5, and 900 px gives
                // 1.5, clamped to 1. If the drawable is not a BitmapDrawable or is null, the
                // divisor is 1, so any scroll of 1 px or more gives full alpha.
                iconAlpha = (abs(it.toFloat()) / ((backgroundDrawable as? BitmapDrawable)?.bitmap?.height ?: 1))
                    .coerceIn(0f, 1f)
            }
    }

    // shared between the scroll action and the position capture below
    val width = Ref.IntRef()
    // Pixel height of the top bar area: topBarPadding plus the 56dp bar converted from dp with the
    // current density. It is handed to the scroll action with the captured width.
    val viewHeight = topBarPadding + with(LocalDensity.current) {
        // Example: at density 3 the 56dp bar is 168 px, added to topBarPadding.
        56.dp.toPx()
    }
    Screen(
        "Post_Detail",
        viewModel,
        overlay = {
            Box {
                // Because of the 0.2 cutoff, with a 600 px bitmap the image stays hidden until 120
                // px of scroll and then appears at 0.2 alpha, not from zero.
                Image(
                    painter = painterResource(id = com.velbetia.keeper.R.mipmap.tab_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .matchParentSize()
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds,
                    //初始时空白不显示图片，滚动时，alpha渐显
                    alpha = if (iconAlpha < 0.2) 0f else iconAlpha
                )
                // The transparent bar lets the fading image behind it show through.
                CommonTopAppBar(
                    backgroundColor = Color.Transparent,
                    navigationIcon = JobTopBarComposables.backIconLambda,
                    title = JobTopBarComposables.titleBarLambda,
                    onBack = { navCtrl.popBackStack() },
                    elevation = 0.dp
                )
            }
        }
    ) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives this column the height left in the outer column. drawBehind comes
            // after verticalScroll, so the background is drawn in the scrolled content's space and
            // moves with the cards.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .verticalScroll(scrollState)
                    .drawBehind(BitmapScaleDrawLambda(backgroundDrawable))
            )
            {
                Spacer(modifier = Modifier.height(85.dp))
                // The action gets the same width holder that the spacer below fills during layout.
                // Before the first layout pass it still holds the IntRef default of 0.
                ClickableCard(
                    onClick = ScrollToTopAction(
                        coroutineScope,
                        scrollState,
                        width,
                        viewHeight
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                TagSection()
                Spacer(modifier = Modifier.height(6.dp))
                ContactSection()
                // This spacer sits between the contact card and the position list. Its layout
                // coordinates are written into width through CoordinatesWidthCapture.
                Spacer(modifier = Modifier.height(6.dp)
                    .onGloballyPositioned(CoordinatesWidthCapture(width))
                )
                // A null list draws no position cards. Only the first position is flagged as
                // special, and each card gets its own JobDetailNavigator around navCtrl.
                viewModel.getState().jobList?.forEachIndexed { index, position ->
                    PositionItem(index == 0, position, JobDetailNavigator(navCtrl))
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * Draws a header row with the title image resource and the desc text, then one row per pair, then
 * the content slot. With the default empty map and content, only the header is shown.
 */
@Composable
fun InfoSection(
    title: Int,
    desc: String,
    map: List<Pair<String, String>> = listOf(),
    content: @Composable ColumnScope.() -> Unit = JobTopBarComposables.emptyBarLambda
) = Column(Modifier.fillMaxWidth()) {
    Row(
        modifier = Modifier
            .padding(bottom = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = title),
            contentDescription = "",
            Modifier.height(17.dp).padding(end = 4.dp)
        )
        Text(
            text = desc,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W500)
        )
    }
    map.forEach {
        // In each row the first value is the label and the second the text, both in
        // detailTextColor, with the label at a heavier weight.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 13.dp),
        ) {
            Text(
                text = it.first,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.detailTextColor,
                    fontWeight = FontWeight.W600
                )
            )
            Text(
                text = it.second,
                softWrap = true,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.detailTextColor,
                    fontWeight = FontWeight.W500
                )
            )
        }
    }
    // Content runs in this Column's scope, so anything it emits stacks below the pair rows.
    content()
}

@Composable
fun ClickableCard(
    onClick: () -> Unit,
    viewModel: JobCompanyDetailViewModel = viewModel(),
) {
    // All four cards on the screen use the same shadow setup: 16dp side padding, shadow radius 6
    // and corner radius 10.
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        // ResumePageScreen(viewModel, onClick) returns a composable lambda, which is called at
        // once as the card's content.
        ResumePageScreen(viewModel, onClick)()
    }
}

@Composable
fun TagSection(viewModel: JobCompanyDetailViewModel = viewModel()) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        Column(Modifier.padding(horizontal = 11.dp, vertical = 16.dp)) {
            // The company's profile under its heading, then its credentials
            InfoSection(com.velbetia.keeper.R.mipmap.ic_post_label_1, "企业简介") { CompanyProfileItemLambda(viewModel)(this) }
            Spacer(modifier = Modifier.height(13.dp))
            // Like the profile lambda above, this returns a ColumnScope lambda, applied here to
            // the enclosing column.
            CredentialTagsItem(viewModel)(this)
        }
    }
}

@Composable
fun ContactSection(viewModel: JobCompanyDetailViewModel = viewModel()) {
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        // The contact card holds only the company info block built from the view model.
        CompanyInfoSection(viewModel)
    }
}

@Composable
fun PositionItem(
    isSpecial: Boolean = false,
    position: PositionInfo,
    onClick: (PositionInfo) -> Unit,
    viewModel: JobCompanyDetailViewModel = viewModel(),
) {
    // This label drawable is looked up for every card and passed to JobCardContent together with
    // isSpecial.
    val recommendDrawable = LocalContext.current
        .getDrawable(com.velbetia.keeper.R.mipmap.ic_post_recommend_label)
    coloredShadow(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .throttledClickable(PositionClickAction(position, onClick)),
        shadowRadius = 6f,
        cornerRadius = 10f
    ) {
        JobCardContent(isSpecial, recommendDrawable, viewModel, position)()
    }
}
