/*
 * Builds the Compose screens for a training enrollment detail page. The page scrolls through a
 * header image, school and address, a feature strip, an ad banner, the schedule, HTML course
 * content, a selectable project list, the enrollment steps and two notices, with a bottom bar that
 * shows the price and an enroll button. showLocationAndSheet sends ApplyEvent.Init once and wraps
 * showApplyDetailPage in MapsBottomDialog, giving it up to three school coordinate pairs and a way
 * to open the sheet. Sections that take ApplyDetailViewModel as a default viewModel() argument get
 * the same instance whenever they share a ViewModelStoreOwner. They read its state and send events
 * through handleEvent. Project selection links two parts: showProjectList sends SelectProject, and
 * showConfirmDialog looks up the same projectId to build the price and confirmation text.
 */
package app.train

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.velbetia.keeper.api.bean.train.TrainInfo
import com.velbetia.keeper.R
import kotlinx.coroutines.CoroutineScope
import app.screen.Banner
import app.screen.Screen
import app.screens.RouteManager
import app.dialog.MapsBottomDialog
import app.dialog.confirmDialog
import app.theme.borderColor
import app.theme.dividerColor
import app.theme.primaryLight
import app.theme.textHint
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.textSuccess
import training.apply.ApplyDetailViewModel
import training.apply.ApplyEvent
import app.settings.PwdDivider
import kotlinx.coroutines.launch

/**
 * Shows the view model's trainAd list in a Banner; a null list is passed as an empty list.
 */
@Composable
fun showBanner(viewModel: ApplyDetailViewModel = viewModel()) {
    // Scope bound to this composition, handed to RouteManager.onClickEvent on each page tap;
    // coroutines in it are cancelled when the banner leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val bannerList = viewModel.state.trainAd ?: emptyList()
    // Auto-scroll is on only with two or more ads: a null list counts as 0, and a single ad gives
    // false.
    val autoScroll = (viewModel.state.trainAd?.size ?: 0) > 1
    Banner(
        data = bannerList,
        onImagePath = { index ->
            if (!viewModel.state.trainAd.isNullOrEmpty()) {
                // Reads the list from state again rather than from bannerList; a null or empty
                // list yields an empty path instead.
                viewModel.state.trainAd!![index].url
            } else {
                ""
            }
        },
        aspectRatio = 3.3723652f,
        autoScroll = autoScroll,
        onPageClick = { index ->
            viewModel.state.trainAd?.let { list ->
                val item = list[index]
                // Forwards the tapped ad's click type, target and url, together with the
                // remembered scope.
                RouteManager.onClickEvent(
                    coroutineScope, item.clickEventType, item.clickEventTarget, item.url
                )
            }
        }
    )
}

/**
 * Starts the page: sends Init with the given type and item, then hosts showApplyDetailPage inside
 * MapsBottomDialog so the page can open the map sheet.
 */
@Composable
fun showLocationAndSheet(
    navCtrl: NavController,
    trainingType: Int?,
    trainingItem: TrainInfo?,
    viewModel: ApplyDetailViewModel = viewModel()
) {
    val viewStateValue = viewModel.state
    // Keyed on Unit, so Init is sent once when this composable enters composition, not on every
    // recomposition; leaving and re-entering composition sends it again.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(ApplyEvent.Init(trainingType, trainingItem))
    }
    // school may be null; every coordinate read below is null-safe, so a missing school gives an
    // empty map list.
    val schoolInfo = viewStateValue.school
    // The name falls back to an empty string. Up to three pairs are built in (longitude, latitude)
    // order, and a pair is kept only when both values are non-null. For example, a null longitude2
    // drops the second pair and leaves two entries. The content lambda passes a suspend call to
    // sheetState.show() down as onConfirmDialog.
    MapsBottomDialog(
        name = viewStateValue.trainInfo?.reportAddress ?: "",
        mapList = listOf(
            Pair(schoolInfo?.longitude?.toDouble(), schoolInfo?.latitude?.toDouble()),
            Pair(schoolInfo?.longitude2?.toDouble(), schoolInfo?.latitude2?.toDouble()),
            Pair(schoolInfo?.longitude3?.toDouble(), schoolInfo?.latitude3?.toDouble())
        ).mapNotNull { (lng, lat) -> if (lng != null && lat != null) Pair(lng, lat) else null }
    ) { sheetState, _ ->
        showApplyDetailPage(navCtrl, { sheetState.show() }, viewModel)
    }
}

/**
 * Static notice section. Its header row, a small pill in the primary color followed by the title,
 * is repeated in the other titled sections below.
 */
@Composable
fun showConsumerNotice() {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // CircleShape on a 3 by 17 dp box rounds both ends into a vertical pill marker.
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "消费者告知书",
                style = titleTextStyle(),
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // The 10.dp spacer above plus this 10.dp top padding puts 20.dp between the header and the
        // first item; the next item is spaced by its 15.dp top padding.
        Text(
            text = "1.课程安排以学校通知为准，可能会产生变动。如有变动，可与海程通老师联系。",
            modifier = Modifier.padding(start = 3.dp, top = 10.dp),
            style = secondaryTextStyle(),
        )
        Text(
            text = "2.疫情期间，各学校的防疫政策会根据实际情况发生变化。报名后，请了解并遵守学校的防疫政策，以实时要求为准。",
            modifier = Modifier.padding(start = 3.dp, top = 15.dp),
            style = secondaryTextStyle(),
        )
    }
}

/**
 * Draws the three-step enrollment flow as a timeline. Each step title has a dot centered on it,
 * lines join consecutive dots, and each text hangs from the bottom of the element before it.
 */
@Composable
fun showEnrollmentSteps() {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "报名流程",
                style = titleTextStyle(),
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Thirteen references: three dots, two lines, three titles, three descriptions and two
            // status captions; the last step has no caption.
            val (dot1, dot2, dot3, step1, desc1, done1, step2, desc2, done2, step3, desc3, line1, line2) =
                createRefs()
            // Timeline: dots beside each step title, joined by vertical lines
            Box(
                modifier = Modifier.padding(start = 11.dp).size(10.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .constrainAs(dot1) {
                        // Linking both top and bottom to the title centers the 10.dp dot
                        // vertically on it.
                        top.linkTo(step1.top)
                        bottom.linkTo(step1.bottom)
                    }
            )
            // Runs from dot1's bottom to dot2's top; the 8.dp vertical padding leaves a gap at
            // each end so the line does not touch the dots.
            Box(
                modifier = Modifier.padding(vertical = 8.dp).padding(start = 11.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .constrainAs(line1) {
                        top.linkTo(dot1.bottom)
                        bottom.linkTo(dot2.top)
                        // fillToConstraints sets the height to the space between the two anchors,
                        // so the line grows with the text between the dots.
                        height = Dimension.fillToConstraints
                    }
                    .width(3.dp)
            )
            Box(
                modifier = Modifier.padding(start = 11.dp).size(10.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .constrainAs(dot2) {
                        top.linkTo(step2.top)
                        bottom.linkTo(step2.bottom)
                    }
            )
            // Same construction for the segment between dot2 and dot3.
            Box(
                modifier = Modifier.padding(vertical = 8.dp).padding(start = 11.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .constrainAs(line2) {
                        top.linkTo(dot2.bottom)
                        bottom.linkTo(dot3.top)
                        height = Dimension.fillToConstraints
                    }
                    .width(3.dp)
            )
            Box(
                modifier = Modifier.padding(start = 11.dp).size(10.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .constrainAs(dot3) {
                        top.linkTo(step3.top)
                        bottom.linkTo(step3.bottom)
                    }
            )
            // The 10.dp start padding sits outside the pill background; the inner horizontal and
            // vertical padding sits inside it.
            Text(
                text = "第一步  线上下单",
                modifier = Modifier.padding(start = 10.dp)
                    .background(MaterialTheme.colorScheme.primaryLight, CircleShape)
                    .padding(horizontal = 15.dp, vertical = 5.dp)
                    .constrainAs(step1) {
                        top.linkTo(parent.top)
                        // step2 and step3 also start at dot1's end. This lines them up because all
                        // three dots use the same start padding and size.
                        start.linkTo(dot1.end)
                    },
                style = boldTextStyle(),
            )
            // Carries only a top link, so its indent comes from the 25.dp start padding.
            Text(
                text = "1.阅读培训须知及服务协议\n2.选择培训内的课程项目\n3.填写报名信息\n4.线上缴费",
                modifier = Modifier.padding(start = 25.dp, top = 10.dp)
                    .constrainAs(desc1) {
                        top.linkTo(step1.bottom)
                    },
                style = secondaryTextStyle(),
            )
            // Status caption under the description. Its 10.dp bottom padding spaces it from the
            // next title, which links to this caption's bottom.
            Text(
                text = "下单成功",
                modifier = Modifier.padding(start = 25.dp, top = 4.dp, bottom = 10.dp)
                    .constrainAs(done1) {
                        top.linkTo(desc1.bottom)
                    },
                style = captionStyle(),
            )
            Text(
                text = "第二步  报名审核",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp)
                    .background(MaterialTheme.colorScheme.primaryLight, CircleShape)
                    .padding(horizontal = 15.dp, vertical = 5.dp)
                    .constrainAs(step2) {
                        // Vertical chain: step2 hangs from done1, so longer step-one text pushes
                        // everything below down, and line1 stretches with it.
                        top.linkTo(done1.bottom)
                        start.linkTo(dot1.end)
                    },
                style = boldTextStyle(),
            )
            Text(
                text = "1.客服联系您核对报名信息，未核对的不予以报备\n2.报备学校及海事局",
                modifier = Modifier.padding(start = 25.dp, top = 10.dp)
                    .constrainAs(desc2) {
                        top.linkTo(step2.bottom)
                    },
                style = secondaryTextStyle(),
            )
            Text(
                text = "报名成功",
                modifier = Modifier.padding(start = 25.dp, top = 4.dp, bottom = 10.dp)
                    .constrainAs(done2) {
                        top.linkTo(desc2.bottom)
                    },
                style = captionStyle(),
            )
            Text(
                text = "第三步  报道上课",
                modifier = Modifier.padding(start = 10.dp, top = 0.dp)
                    .background(MaterialTheme.colorScheme.primaryLight, CircleShape)
                    .padding(horizontal = 15.dp, vertical = 5.dp)
                    .constrainAs(step3) {
                        // Step three hangs from done2 and, like step two, starts at dot1's end.
                        top.linkTo(done2.bottom)
                        start.linkTo(dot1.end)
                    },
                style = boldTextStyle(),
            )
            // The last block has no status caption, so desc3 ends the layout.
            Text(
                text = "务必携带好必要证件，按时报道上课，遵守校规校纪",
                modifier = Modifier.padding(start = 25.dp, top = 10.dp)
                    .constrainAs(desc3) {
                        top.linkTo(step3.bottom)
                    },
                style = secondaryTextStyle(),
            )
        }
    }
}

/**
 * Static section of three numbered report-in rules, using the same header and 10/15 dp spacing as
 * showConsumerNotice.
 */
@Composable
fun showReportNotice() {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "报道须知",
                style = titleTextStyle(),
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "1.请确定可以按时参加培训和考试，如因考勤不达标导致考试不合格，自行承担责任。",
            modifier = Modifier.padding(start = 3.dp, top = 10.dp),
            style = secondaryTextStyle(),
        )
        Text(
            text = "2.此培训为线下培训。",
            modifier = Modifier.padding(start = 3.dp, top = 15.dp),
            style = secondaryTextStyle(),
        )
        Text(
            text = "3.开班前5个工作日以上，支持全额退款及改期，若办理退款或改期时学校已报备海事局并已产生相关费用，需自行承担，我们不会扣取任何费用。",
            modifier = Modifier.padding(start = 3.dp, top = 15.dp),
            style = secondaryTextStyle(),
        )
    }
}

/**
 * Renders caller-supplied HTML in a WebView under a section header; projectInfo is invoked while
 * composing to build the page.
 */
@Composable
fun showHtmlContent(projectInfo: () -> String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "培训内容",
                style = titleTextStyle(),
            )
        }
        // Wraps the fragment in a full document. The head sets a device-width viewport with user
        // scaling off, removes all margins and padding, and makes images full width with
        // proportional height.
        val webViewState = rememberWebViewStateWithHTMLData(
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>${projectInfo()}</body></html>"
        )
        // Only the vertical scrollbar is turned off, once, when the WebView is created.
        WebView(
            state = webViewState,
            modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
            onCreated = { webView -> webView.isVerticalScrollBarEnabled = false },
        )
    }
}

/**
 * Strip of three icon-and-caption items on the primary color; each item takes weight 1f, so they
 * share the width equally.
 */
@Composable
fun showFeatureList() {
    Row(
        modifier = Modifier.background(MaterialTheme.colorScheme.primary).fillMaxWidth()
            .padding(top = 14.5.dp, bottom = 13.5.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        listOf(
            Pair("学校直招零差价", R.mipmap.icon_td1),
            Pair("灵活改期退款", R.mipmap.icon_td2),
            Pair("一对一专业服务", R.mipmap.icon_td3)
        ).forEachIndexed { index, (title, icon) ->
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.padding(bottom = 6.5.dp).size(16.5.dp),
                )
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.background,
                    fontSize = 12.sp,
                )
            }
            // A separator follows items 0 and 1 only, so three items get two dividers. With a
            // fourth item, the bound 2 would leave the last gap without one.
            if (index < 2) {
                Box(
                    modifier = Modifier.width(1.dp).height(21.dp)
                        .background(MaterialTheme.colorScheme.background)
                )
            }
        }
    }
}

/**
 * Lists trainInfo's projects as radio-style rows; a null trainInfo or project list draws only the
 * header.
 */
@Composable
fun showProjectList(viewModel: ApplyDetailViewModel = viewModel()) {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "培训项目",
                style = titleTextStyle(),
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A row counts as selected when its id equals state.projectId; if no id matches, no
            // row is highlighted.
            viewModel.state.trainInfo?.trainingProjectList?.forEachIndexed { _, display ->
                val isSelected = display.id == viewModel.state.projectId
                // Selected rows get a tertiary fill and primary border, others white and
                // borderColor, with one 3.dp shape for both. A tap sends SelectProject; the
                // highlight follows once state reports the new projectId.
                Row(
                    modifier = Modifier.height(44.dp).fillMaxWidth()
                        .background(
                            if (isSelected) MaterialTheme.colorScheme.tertiary else Color.White,
                            RoundedCornerShape(3.dp)
                        )
                        .border(
                            1.dp,
                            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.borderColor,
                            RoundedCornerShape(3.dp)
                        )
                        .clickable { viewModel.handleEvent(ApplyEvent.SelectProject(display.id)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio image switches on the same isSelected flag as the row's colors.
                    Image(
                        painter = painterResource(if (isSelected) R.mipmap.ic_input_radio_sel else R.mipmap.ic_input_radio_nor),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 10.dp).size(16.dp),
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = display.name,
                        modifier = Modifier.fillMaxWidth(),
                        style = secondaryTextStyle().copy(
                            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.textPrimary,
                            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Shows the class period and report date from trainInfo in a bordered two-row table, followed by a
 * fixed note.
 */
@Composable
fun showSchedule(viewModel: ApplyDetailViewModel = viewModel()) {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(3.dp, 17.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "培训日程安排",
                style = titleTextStyle(),
            )
            // Compared with true, so a null isCustomized counts as not customized and the suffix
            // stays hidden.
            if (viewModel.state.trainInfo?.isCustomized == true) {
                Text(
                    text = " (专属定制班，时间待定)",
                    style = TextStyle(color = MaterialTheme.colorScheme.textHint, fontSize = 14.sp),
                )
            }
        }
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, Color(0xFFDDDDDD), RoundedCornerShape(8.dp))
        ) {
            // The fill uses only the top 8.dp corners, matching the outer border so the header
            // does not paint over the rounded outline.
            Row(
                modifier = Modifier.height(48.dp).fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.tertiary,
                        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "上课日期",
                    modifier = Modifier.padding(start = 20.dp, end = 18.dp),
                    style = secondaryTextStyle().copy(color = MaterialTheme.colorScheme.textPrimary),
                )
                // Vertical rule between label and value; fillMaxHeight makes it span the full
                // 48.dp row.
                Box(modifier = Modifier.fillMaxHeight().width(1.dp).background(Color(0xFFDDDDDD)))
                // Null dates become empty strings, so with neither date set only the separator
                // between them is shown.
                Text(
                    text = "${viewModel.state.trainInfo?.startDate ?: ""} 至 ${viewModel.state.trainInfo?.endDate ?: ""}",
                    modifier = Modifier.fillMaxWidth().padding(start = 22.dp),
                    style = secondaryTextStyle().copy(color = MaterialTheme.colorScheme.textPrimary),
                )
            }
            Row(
                modifier = Modifier.height(48.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "报道日期",
                    modifier = Modifier.padding(start = 20.dp, end = 18.dp),
                    style = secondaryTextStyle().copy(color = MaterialTheme.colorScheme.textPrimary),
                )
                Box(modifier = Modifier.fillMaxHeight().width(1.dp).background(Color(0xFFDDDDDD)))
                // A null reportDate shows an empty value.
                Text(
                    text = viewModel.state.trainInfo?.reportDate ?: "",
                    modifier = Modifier.fillMaxWidth().padding(start = 22.dp),
                    style = secondaryTextStyle().copy(color = MaterialTheme.colorScheme.textPrimary),
                )
            }
        }
        Text(
            text = "以上为暂定日程安排。具体开课时间待学校确定后，将第一时间通知您",
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.textHint, fontSize = 14.sp),
        )
    }
}

/**
 * Builds the page through Screen, with the top bar as overlay. ScreenContent receives the state
 * value, a composition-bound scope, the context, the NavController, the view model as its actions,
 * and onConfirmDialog under the name content.
 */
@Composable
fun showApplyDetailPage(
    navController: NavController,
    onConfirmDialog: suspend CoroutineScope.() -> Unit,
    viewModel: ApplyDetailViewModel = viewModel()
) {
    // State is read once here, so ScreenContent gets the value as of this composition.
    val viewState = viewModel.state
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    Screen(screenName = "ApplyDetailPage", viewModel = viewModel, overlay = {
        TopBarContent(navController)
    }) {
        ScreenContent(
            viewModel = viewState,
            scope = coroutineScope,
            content = onConfirmDialog,
            context = context,
            navController = navController,
            actions = viewModel
        )
    }
}

/**
 * Bottom bar with the price and the enroll button, plus the confirmation dialog the button may
 * open; onNext runs either directly or after the dialog is confirmed.
 */
@Composable
fun showConfirmDialog(
    onNext: () -> Unit,
    viewModel: ApplyDetailViewModel = viewModel()
) {
    // Dialog visibility, remembered across recompositions and reset when this composable leaves
    // composition.
    val dialog = remember { mutableStateOf(false) }
    val trainInfo = viewModel.state.trainInfo
    // The first project whose id equals state.projectId, or null when none matches or the list is
    // missing.
    val current = trainInfo?.trainingProjectList
        ?.firstOrNull { item -> item.id == viewModel.state.projectId }
    // Whatever projectPriceShow returns for that project, or an empty string when trainInfo is
    // null.
    val price = trainInfo?.projectPriceShow(current) ?: ""
    // fee minus deposit, divided by 100 as a Float; missing values count as 0. For example, fee
    // 50000 and deposit 20000 give 300.0, and with no selected project the result is 0.0.
    val deposit = ((current?.fee ?: 0) - (current?.deposit ?: 0)) / 100f
    val visible = dialog.value
    // The message is the project name, then a label chosen by payType, then the price. payType 1
    // picks the other label and adds a second line with the balance.
    val content = "${current?.name ?: ""}\n${
        if (trainInfo?.payType == 1) "订金报名：" else "培训费用："
    }${price}${
        if (trainInfo?.payType == 1) "\n课程尾款：${deposit}" else ""
    }"
    // onConfirm hides the dialog before calling onNext; onDismiss only hides it.
    confirmDialog(
        show = visible,
        title = "您选择的培训项目是：",
        message = content,
        cancelText = "返回重选",
        confirmText = "前往确认",
        onDismiss = { dialog.value = false },
        onConfirm = {
            dialog.value = false
            onNext()
        }
    )
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(MaterialTheme.colorScheme.background)
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.dividerColor
        )
        // 53.dp row split by weight: 0.65 for the price column and 0.35 for the button.
        Row(modifier = Modifier.fillMaxWidth().height(53.dp)) {
            Column(
                modifier = Modifier.weight(0.65f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Uses the same payType == 1 test as the dialog message, so the bar and the
                    // dialog show the same label.
                    Text(
                        text = if (trainInfo?.payType == 1) "订金报名：" else "培训费用：",
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.textHint),
                    )
                    Text(
                        text = price,
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                // The balance line appears only for payType 1; any other or null payType shows the
                // price alone.
                if (trainInfo?.payType == 1) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "课程尾款：",
                            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.textHint),
                        )
                        Text(
                            text = "￥${deposit}",
                            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.textHint),
                        )
                    }
                }
            }
            // composed lets remember run inside the modifier chain, so one interaction source is
            // kept across recompositions; indication = null drops the press ripple.
            Box(
                modifier = Modifier.background(MaterialTheme.colorScheme.primary).fillMaxHeight()
                    .weight(0.35f)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // With a null or empty project list there is no selection to confirm,
                            // so onNext runs at once; otherwise the dialog opens first.
                            if (viewModel.state.trainInfo?.trainingProjectList.isNullOrEmpty()) {
                                onNext()
                            } else {
                                dialog.value = true
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "立即报名",
                    style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.background),
                )
            }
        }
    }
}

/**
 * Scrolling page body: the header image, a card with title, call icon, school and address, then a
 * fixed order of sections separated by 8.dp dividers. Each text lambda is invoked while this
 * function composes, and taps go to the matching callback.
 */
@Composable
fun showApplyContent(
    headerImage: () -> String,
    body: () -> String?,
    schoolName: () -> String?,
    onSchoolClick: () -> Unit,
    projectInfo: () -> String,
    address: () -> String?,
    onPhoneClick: () -> Unit,
    onAddressClick: () -> Unit,
) {
    // padding comes before verticalScroll, so the 53.dp bottom space lies outside the scrolling
    // area; it equals the height of showConfirmDialog's bar row.
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()
            .padding(bottom = 53.dp).verticalScroll(rememberScrollState())
    ) {
        // Coil loads headerImage(); if the load fails, ic_img_error is shown instead, cropped to a
        // box whose width is 1.64 times its height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(headerImage())
                .error(R.mipmap.ic_img_error)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.64f).background(Color.Transparent),
            contentScale = ContentScale.Crop,
        )
        // Content card overlaps the header image slightly
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().offset(y = (-10).dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
            // The title, with the call icon at its end
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null body shows an empty title; weight(1f) gives the title the remaining
                // width, keeping the icon at the row's end.
                Text(
                    text = body() ?: "",
                    modifier = Modifier.padding(top = 16.dp, bottom = 10.dp).padding(start = 16.dp).weight(1f),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                )
                // Calls onPhoneClick without a ripple. clickable comes before padding, so the
                // 10.dp padding is part of the touch area.
                Image(
                    painter = painterResource(R.mipmap.icon_phone2),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onPhoneClick() }
                        .padding(10.dp)
                        .size(20.dp),
                )
            }
            // School name at the top, address linked below it, both at the start edge.
            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val (schoolRef, addressRef) = createRefs()
                // Order is constrainAs, then padding, then clickable, so the touch area is the
                // text without its 16.dp horizontal padding; a null name shows empty text.
                Text(
                    text = schoolName() ?: "",
                    modifier = Modifier.constrainAs(schoolRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }.padding(horizontal = 16.dp).clickable { onSchoolClick() },
                    style = secondaryTextStyle(),
                )
                // Sits below the school name; a null address shows empty text.
                Text(
                    text = address() ?: "",
                    modifier = Modifier.constrainAs(addressRef) {
                        top.linkTo(schoolRef.bottom)
                        start.linkTo(parent.start)
                    }.padding(horizontal = 16.dp, vertical = 10.dp).clickable { onAddressClick() },
                    style = secondaryTextStyle(),
                )
            }
        }
        // These sections take no view model argument, so each resolves ApplyDetailViewModel itself
        // through viewModel() from the current owner.
        showFeatureList()
        PwdDivider(Modifier.height(8.dp))
        showBanner()
        PwdDivider(Modifier.height(8.dp))
        showSchedule()
        PwdDivider(Modifier.height(8.dp))
        // projectInfo is passed on unevaluated; showHtmlContent invokes it when it builds the
        // HTML.
        showHtmlContent(projectInfo)
        PwdDivider(Modifier.height(8.dp))
        showProjectList()
        PwdDivider(Modifier.height(8.dp))
        showEnrollmentSteps()
        PwdDivider(Modifier.height(8.dp))
        showReportNotice()
        PwdDivider(Modifier.height(8.dp))
        showConsumerNotice()
    }
}

@Composable
fun captionStyle(): TextStyle = TextStyle(
    color = MaterialTheme.colorScheme.textSuccess,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
)

/**
 * Medium weight in the primary color, used for the step title pills.
 */
@Composable
fun boldTextStyle(): TextStyle = TextStyle(
    color = MaterialTheme.colorScheme.primary,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
)

/**
 * Default 14.sp body text in textSecondary; callers copy it to change color or weight.
 */
@Composable
fun secondaryTextStyle(): TextStyle = TextStyle(
    color = MaterialTheme.colorScheme.textSecondary,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
)

/**
 * 16.sp medium-weight text in textPrimary, used for section headers.
 */
@Composable
fun titleTextStyle(): TextStyle = TextStyle(
    color = MaterialTheme.colorScheme.textPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
)
