package app.train

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.constraintlayout.compose.ConstraintLayout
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
import training.apply.SchoolDetailEvent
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

    // Keyed on Unit, so Init runs once per entry into composition; a later change to schoolInfo
    // alone does not re-send it.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(SchoolDetailEvent.Init(schoolInfo))
    }

    val listState = rememberLazyListState()

    MapsBottomDialog(uiState.school?.name ?: "", listOf(
        Pair(uiState.school?.longitude?.toDouble(), uiState.school?.latitude?.toDouble()),
        Pair(uiState.school?.longitude2?.toDouble(), uiState.school?.latitude2?.toDouble()),
        Pair(uiState.school?.longitude3?.toDouble(), uiState.school?.latitude3?.toDouble())
    )) { sheetState, _ ->
        Screen(
            screenName = "SchoolDetailPage",
            baseUiViewModel = viewModel,
            topBar = {
                IconButton(onClick = { navCtrl.popBackStack() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        ) {
            // The list is a single item; LazyColumn gives scrolling when the body is taller than
            // the screen.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                item {
                    // Values are passed as lambdas so they read uiState at call time and show the
                    // loaded school once Init fills it.
                    SchoolDetailBody(
                        schoolImage = { uiState.school?.companyPhoto },
                        schoolName = { uiState.school?.name },
                        schoolAddress = { uiState.school?.companyAddr },
                        onAddressClick = { scope.launch { sheetState.show() } },
                        schoolPhone = { uiState.school?.mobile },
                        onPhoneClick = {
                            val phone = uiState.school?.mobile
                            if (!phone.isNullOrEmpty()) {
                                // ACTION_DIAL opens the dialer with the number filled in and needs
                                // no call permission; the empty check keeps a blank "tel:" from
                                // being sent.
                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                            }
                        }
                    )
                }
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
 * Image, name, address and phone of a school; every value may be null and shows as an empty
 * string, and the image falls back to ic_img_error on failure.
 */
@Composable
fun SchoolDetailBody(
    schoolImage: () -> String?,
    schoolName: () -> String?,
    schoolAddress: () -> String?,
    onAddressClick: () -> Unit,
    schoolPhone: () -> String?,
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
                .padding(horizontal = 16.dp)
        ) {
            Text(
                schoolName() ?: "",
                modifier = Modifier.padding(top = 16.dp, bottom = 10.dp),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            // Phone is placed under the address, so its position depends on addressRef being
            // created and constrained first.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // References must be created before constrainAs uses them.
                val (addressRef, phoneRef) = createRefs()
                Text(
                    schoolAddress() ?: "",
                    modifier = Modifier
                        .constrainAs(addressRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .clickable(onClick = onAddressClick),
                    style = detailTextStyle()
                )
                Text(
                    schoolPhone() ?: "",
                    modifier = Modifier
                        .constrainAs(phoneRef) {
                            // 10dp gap below the address, whatever the address height.
                            top.linkTo(addressRef.bottom, margin = 10.dp)
                            start.linkTo(parent.start)
                        }
                        .clickable(onClick = onPhoneClick),
                    style = detailTextStyle()
                )
            }
        }
    }
}
