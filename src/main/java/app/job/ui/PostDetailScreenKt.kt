package app.job.ui

import android.annotation.SuppressLint
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.blankj.utilcode.util.UriUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.velbetia.keeper.R
import app.base.ViewEvent
import app.contracts.ImagePickContract
import app.dialog.confirmDialog
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.coloredShadow
import app.theme.pageBackground
import app.theme.AccentColor
import app.theme.textPrimary
import app.util.logD

/**
 * Screen for filing a complaint about a job post: shows the post's position card when one is
 * loaded, then a card for attaching up to three photos.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun PostDetailScreen(
    navCtrl: NavHostController,
    viewModel: JobDetailViewModel = viewModel<JobDetailViewModel>(),
) {

    val navBackStackEntry = navCtrl.currentBackStackEntryAsState().value
    val route = navBackStackEntry?.destination?.route;
    when (route) {
        "job_post_report" -> {
            // The argument arrives as a string; toInt throws on a non-numeric id rather than
            // returning null.
            val id = navBackStackEntry?.arguments?.getString("id")?.toInt()
            if (id != null) {
                // The check runs on every recomposition, so it keeps the detail request from
                // firing again once a position has been stored.
                if (viewModel.detailState.position == null) {
                    viewModel.load(PostDetailLoader(id, viewModel))
                }

            }
        }

    }
    val imageMediaLauncher =
        rememberLauncherForActivityResult(
            contract = ImagePickContract(),
        ) { originUri ->
            logD("IMG", "openSelectPhotoLauncher -> originUri = $originUri")

            // The file is resolved before the limit check, so it is resolved even for a pick that
            // is then rejected.
            val file = UriUtils.uri2File(originUri)
            // The limit is checked after a photo is picked, so a fourth pick is rejected with a
            // toast instead of starting an upload.
            if (viewModel.formState.photos.size >= 3) {
                viewModel.send(ViewEvent.ShowToast("最多可上传3张图片。"))
            } else {
                viewModel.load(JobImageUploader(file, viewModel))
            }
        }
    // From API 33 (TIRAMISU) image access is granted through READ_MEDIA_IMAGES; older levels need
    // the broad storage pair instead.
    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberMultiplePermissionsState(
            permissions = listOf(
                "android.permission.READ_MEDIA_IMAGES"
            ),
            onPermissionsResult = { permissions ->
                val isWriteGranted = !permissions.values.contains(false)
                if (isWriteGranted) {
                    // The picker opens only from this callback, after every requested permission
                    // is granted; a single denial shows the toast instead.
                    imageMediaLauncher.launch(arrayOf("image/*"))
                } else {
                    viewModel.send(ViewEvent.ShowToast("您拒绝了授予应用存储权限，无法修改头像。"))
                }
            }
        )
    } else {
        // Both read and write must be granted, because any false value in the result map counts as
        // a refusal.
        rememberMultiplePermissionsState(
            permissions = listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
            ),
            onPermissionsResult = { permissions ->
                val isWriteGranted = !permissions.values.contains(false)
                if (isWriteGranted) {
                    imageMediaLauncher.launch(arrayOf("image/*"))

                } else {
                    viewModel.send(ViewEvent.ShowToast("您拒绝了授予应用存储权限，无法修改头像。"))
                }
            }
        )
    }
    // Held with remember so the explanation dialog stays open or closed across recompositions; it
    // is passed down so the photo section can raise it.
    val permissionFlag = remember {
        mutableStateOf(false)

    }

    // Explains the storage permission before the system request is launched
    confirmDialog(
        show = permissionFlag.value,
        title = "存储权限使用说明",
        message = "选择相册图片，进行裁剪、缓存并上传头像。",
        confirmText = "确认",
        onDismiss = { permissionFlag.value = false },
        onConfirm = {
            permissionFlag.value = false
            permissionState.launchMultiplePermissionRequest()
        }
    )

    Screen(
        string = "Post_Detail",
        viewModel = viewModel,
        topBarContent = {
            SimpleTopAppBar(title = "投诉举报", onBack = { navCtrl.popBackStack() })
        },
        content = {
            Column(modifier = Modifier.fillMaxSize().pageBackground()) {
                // Until the detail load stores a position, the header card is skipped and only the
                // photo card shows.
                val position = viewModel.detailState.position
                if (position != null) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                        coloredShadow(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth().wrapContentHeight(),
                            shadowRadius = 6f
                        ) {
                            PositionCardContent(position, NoOpEventHandler)
                        }
                        // The row is drawn after the card inside the same Box, so it overlays the
                        // card's top area with a white 58dp strip.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(start = 8.dp, end = 27.dp)
                                .fillMaxWidth()
                                .background(Color.White)
                                .height(58.dp)
                        ) {
                            if (position.isRecommend) {
                                Image(
                                    painter = painterResource(R.mipmap.ic_tuijian_label),
                                    contentDescription = "",
                                    modifier = Modifier.size(44.dp, 29.dp).offset(y = 4.dp)
                                )
                            } else {
                                // Without the label, an 11dp spacer holds a small indent in place
                                // of the 44dp-wide image.
                                Spacer(modifier = Modifier.size(11.dp, 0.dp))
                            }
                            // Weight 1 lets the job type take the leftover width, which pushes the
                            // salary and currency to the end of the row.
                            Text(
                                text = position.jobType ?: "",
                                modifier = Modifier.weight(1f).padding(start = 7.dp),
                                style = MaterialTheme.typography.subtitle2.copy(
                                    color = MaterialTheme.colors.textPrimary,
                                    fontWeight = FontWeight.W800
                                )
                            )
                            Text(
                                text = position.salary2,
                                style = MaterialTheme.typography.subtitle2.copy(
                                    color = AccentColor,
                                    fontWeight = FontWeight.W600
                                )
                            )
                            Text(
                                text = position.salaryCurrency ?: "",
                                modifier = Modifier.offset(y = 0.dp),
                                style = MaterialTheme.typography.subtitle2.copy(
                                    color = AccentColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W600
                                )
                            )
                        }
                    }
                }
                Box(modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(bottom = 20.dp)) {
                    coloredShadow(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth().wrapContentHeight(),
                        shadowRadius = 6f
                    ) {
                        // Receives the permission state, the launcher and the dialog flag so that
                        // adding a photo can show the explanation first and then run the
                        // permission request and picker defined here.
                        PostPhotoContent(
                            viewModel, navCtrl, permissionState, imageMediaLauncher, permissionFlag
                        )
                    }
                }
            }
        }

    )


}


/**
 * One radio row with a fixed 35dp height; the checked flag only picks the icon and does not handle
 * taps.
 */
@Composable
fun ColumnScope.RadioItem(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    label: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().height(35.dp)
    ) {
        val resId =
            if (checked) R.mipmap.ic_input_radio_sel
            else R.mipmap.ic_input_radio_nor
        Image(
            painter = painterResource(resId),
            contentDescription = "",
            modifier = Modifier.size(14.dp)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 3.dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 14.sp
        )
    }
}
