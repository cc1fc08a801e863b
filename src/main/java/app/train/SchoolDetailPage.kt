package app.train

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import app.screens.navigateToRoute
import training.apply.GetTrainListCoroutine
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.train.SchoolInfo
import app.dialog.MapsBottomDialog
import app.screen.Padding
import app.screen.coloredShadow
import app.screen.Screen
import app.theme.pageBackground
import app.theme.titleColor
import training.apply.SchoolDetailViewModel
import kotlinx.coroutines.launch

/**
 * Bold 16sp text style in the title color, used on this page.
 */
@Composable
fun detailTextStyle(): TextStyle = TextStyle(
    color = MaterialTheme.colorScheme.titleColor,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
)

/**
 * School detail screen.
 *
 * Shows the selected school; its map locations are offered in a bottom sheet
 * provided by [MapsBottomDialog].
 *
 * @param navCtrl Navigation controller, used to go back.
 * @param schoolInfo The school to display.
 * @param viewModel The detail view model.
 */
@Composable
fun SchoolDetailPage(
    navCtrl: NavHostController,
    schoolInfo: SchoolInfo,
    viewModel: SchoolDetailViewModel = viewModel()
) {
    val uiState by viewModel.uiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the school is set once per entry into composition; a later change to
    // schoolInfo alone does not set it again.
    LaunchedEffect(Unit) {
        viewModel.uiState.value = viewModel.uiState.value.copy(school = schoolInfo)
        // The school's trainings are asked for by its id, so only once the school is set.
        GetTrainListCoroutine(viewModel)()
    }

    val listState = rememberLazyListState()

    MapsBottomDialog(uiState.school?.name ?: "", listOf(
        Pair(uiState.school?.longitude?.toDouble(), uiState.school?.latitude?.toDouble()),
        Pair(uiState.school?.longitude2?.toDouble(), uiState.school?.latitude2?.toDouble()),
        Pair(uiState.school?.longitude3?.toDouble(), uiState.school?.latitude3?.toDouble())
    ).mapNotNull { (lng, lat) -> if (lng != null && lat != null) Pair(lng, lat) else null }) { sheetState, _ ->
        Screen(
            screenName = "SchoolDetailPage",
            viewModel = viewModel,
            overlay = {
                IconButton(onClick = { navCtrl.popBackStack() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        ) {
            // The school, then its trainings under 培训介绍, then the class plan.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                item {
                    // Values are passed as lambdas so they read uiState at call time and show the
                    // loaded school once Init fills it.
                    SchoolDetailBody(
                        schoolImage = { uiState.school?.banner },
                        schoolName = { uiState.school?.name },
                        schoolAddress = { uiState.school?.address },
                        onAddressClick = { scope.launch { sheetState.show() } },
                        schoolProfile = { uiState.school?.schoolProfile },
                        onPhoneClick = CallSchoolPhone(uiState, context)
                    )
                }
                item {
                    // Section header: a small colored bar followed by the title
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(3.dp, 17.dp)
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Text(text = "培训介绍", style = titleTextStyle())
                    }
                }
                val trainList = uiState.trainList
                // Null and an empty list both show the loading view.
                if (trainList.isNullOrEmpty()) {
                    item { SchoolDetailLoading() }
                } else {
                    items(trainList.size) { index ->
                        TrainItemRow(index = index, itemData = { trainList[it] }, click = { navCtrl.navigateToRoute("apply_detail", listOf("data" to trainList[index])) })
                        Spacer(modifier = Modifier.size(10.dp))
                    }
                }
                item { TrainingPlanContent.planContent() }
            }
        }
    }

}

/**
 * Empty rounded card with no content, used as a placeholder.
 */
@Composable
fun SchoolDetailLoading() {
    coloredShadow(
        modifier = Modifier.padding(horizontal = 16.dp),
        padding = Padding(10f, 10f, 10f, 10f),
        cornerRadius = 10f,
        content = {}
    )
}


/**
 * Image, name and address rows with the navigate and call buttons, and the introduction of a
 * school; every value may be null and shows as an empty string, and the image falls back to
 * ic_img_error on failure.
 */
@Composable
fun SchoolDetailBody(
    schoolImage: () -> String?,
    schoolName: () -> String?,
    schoolAddress: () -> String?,
    onAddressClick: () -> Unit,
    schoolProfile: () -> String?,
    onPhoneClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.pageBackground)
            .fillMaxSize()
    ) {
        // Width fills the screen and height follows at 1.64:1, e.g. 360dp wide gives about 219.5dp
        // high; light gray shows while loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(schoolImage())
                .error(R.mipmap.ic_img_error)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.64f)
                .background(Color.LightGray),
            contentScale = ContentScale.Crop
        )
        // Rounded panel that overlaps the bottom edge of the image
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .offset(y = (-10).dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            // The address's navigate button opens the maps sheet; the call button dials the school.
            SchoolInfoContent(schoolName, schoolAddress, onAddressClick, onPhoneClick)
            // The school's introduction is HTML, shown as the training content is on apply_detail.
            val webViewState = rememberWebViewStateWithHTMLData(
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>${schoolProfile() ?: ""}</body></html>"
            )
            WebView(
                state = webViewState,
                modifier = Modifier.padding(16.dp),
                onCreated = { webView -> webView.isVerticalScrollBarEnabled = false },
            )
        }
    }
}
