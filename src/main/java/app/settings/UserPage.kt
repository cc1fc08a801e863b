/*
 * Builds the user profile screen, where the avatar is replaced through a permission, pick and crop
 * chain and the nickname is saved. UserScreen owns the remembered state, the two activity-result
 * launchers and the permission state, and hands them to UserScreenContent, which draws the avatar,
 * a hint, the account block and the save button. Tapping the upload icon either opens the image
 * picker at once or shows an explanation dialog whose confirm button requests permissions. A full
 * grant opens the picker, the picked image goes to the crop contract, and a cropped file updates
 * the shown avatar and is sent to the view model. A finish event from the view model reloads the
 * shared profile.
 */
package app.settings

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.blankj.utilcode.util.UriUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.velbetia.keeper.R
import app.base.ViewEvent
import app.contracts.CropImageContract
import app.contracts.ImagePickContract
import app.dialog.confirmDialog
import app.dialog.SimpleTopAppBar
import app.screen.coloredShadow
import app.screen.Screen
import app.screens.CommonViewModel
import app.screens.LoadProfileCoroutine
import app.screens.NoOpAction2
import app.session.UserSession
import app.setting.logout.ProfileEvent
import app.setting.logout.UserViewModel
import app.theme.buttonShape
import app.theme.hintText
import app.theme.pageBackground
import app.theme.primaryButtonColors
import app.util.AppLogger

/**
 * Top bar with the user title; a back lambda is always passed to the bar, but it does nothing when
 * onBack is null.
 */
@Composable
fun UserTopBar(onBack: (() -> Unit)?) {
    SimpleTopAppBar(title = stringResource(
        R.string.app_user_title), onBack = { onBack?.invoke() })
}

/**
 * 用户资料修改界面：负责头像裁剪与账号信息展示
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun UserScreen(
    navCtrl: NavHostController,
    commonViewModel: CommonViewModel,
    viewModel: UserViewModel = viewModel(),
) {

    // Seeded once from the stored profile, because remember stops later recompositions from
    // reading the session again. After that the path changes only through the crop callback below.
    // Null means no avatar has been set yet.
    val photoPath = remember { mutableStateOf(UserSession.loadUserProfile()?.headUrl) }
    // A missing profile or nickname falls back to an empty string, so this text state is never
    // null.
    val userNickname = remember { mutableStateOf(UserSession.loadUserProfile()?.nickname ?: "") }

    // Last step of the avatar chain. It receives the cropped file, and a null result changes
    // nothing. The local path is set before the upload event is sent, so the new picture shows
    // without waiting for the upload.
    val clipImageLauncher = rememberLauncherForActivityResult(contract = CropImageContract()) { file ->
        if (file != null) {
            photoPath.value = file.absolutePath
            viewModel.handleEvent(ProfileEvent.UpdateAvatar(file))
        }
    }

    // Turns the picked URI into a File and back into a URI before handing it to the cropper.
    // Cropping starts only when this conversion gives a non-null URI.
    val openSelectPhotoLauncher = rememberLauncherForActivityResult(contract = ImagePickContract()) { originUri ->
        AppLogger.log("IMG", "openSelectPhotoLauncher -> originUri = $originUri")
        val uri = UriUtils.file2Uri( UriUtils.uri2File(originUri))
        AppLogger.log("IMG", "openSelectPhotoLauncher -> newUri = $uri")
        uri?.let { clipImageLauncher.launch(it) }
    }

    // Permissions requested below API 33; every one of them must be granted before the picker
    // opens.
    val storagePermission = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // From API 33 (TIRAMISU) this single media permission is requested in place of the storage
    // pair.
    val readMediaImagesPermission = listOf(Manifest.permission.READ_MEDIA_IMAGES)

    // Picks the permission set by SDK level when the state is first remembered. The callback opens
    // the picker only if no result is false. For example, {READ_EXTERNAL_STORAGE: true,
    // WRITE_EXTERNAL_STORAGE: false} contains a false, so the denial toast is shown instead.
    val permissionRequester = rememberMultiplePermissionsState(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            readMediaImagesPermission
        else storagePermission) { results ->
        if (!results.values.contains(false)) {
            openSelectPhotoLauncher.launch(arrayOf("image/*"))
        } else {
            viewModel.send(ViewEvent.ShowToast("您拒绝了授予应用存储权限，无法修改头像。"))
        }
    }

    // Visibility of the permission explanation dialog; the upload icon sets it to true when
    // permissions are missing.
    val showUserPermissionDialog = remember { mutableStateOf(false) }

    // Confirm hides the dialog and then starts the system permission request. Dismiss only hides
    // the dialog, so no permission prompt appears.
    confirmDialog(
        show = showUserPermissionDialog.value,
        title = "存储权限使用说明",
        message = "选择相册图片，进行裁剪、缓存并上传头像。",
        confirmText = "确认",
        onConfirm = {
            showUserPermissionDialog.value = false
            permissionRequester.launchMultiplePermissionRequest()
        },
        onDismiss = { showUserPermissionDialog.value = false }
    )

    // This handler reacts only to FinishEvent. It starts a profile reload on the shared view model
    // with a no-op completion action.
    Screen(
        screenName = "UserPage",
        viewModel = viewModel,
        onEvent = {
            if (it == ViewEvent.FinishEvent)
                commonViewModel.launch(LoadProfileCoroutine(commonViewModel, NoOpAction2))
        },
    ) {
        // The top bar is declared after the content, so it is drawn above the content inside the
        // Box.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            UserScreenContent(
                avatarPath = photoPath,
                nickname = userNickname,
                permissionState = permissionRequester,
                openSelectPhotoLauncher = openSelectPhotoLauncher,
                showPermissionDialog = showUserPermissionDialog,
                viewModel = viewModel
            )
            UserTopBar(onBack = { navCtrl.popBackStack() })
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun UserScreenContent(
    avatarPath: MutableState<String?>,
    nickname: MutableState<String>,
    permissionState: MultiplePermissionsState,
    openSelectPhotoLauncher: ActivityResultLauncher<Array<String>>,
    showPermissionDialog: MutableState<Boolean>,
    viewModel: UserViewModel
) {
    // A top padding of 56dp plus the status bar inset keeps the content clear of the overlaid top
    // bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.pageBackground)
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // 头像上传区
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Loads the avatar from the current path and recomposes when avatarPath changes.
                // The default picture is shown while loading and on failure. The image is cropped
                // into a 100dp circle with a 3dp ring.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(avatarPath.value)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 17.dp)
                        .size(100.dp)
                        .clip(CircleShape)
                        .border(3.dp, MaterialTheme.colorScheme.background, CircleShape),
                    placeholder = painterResource(R.mipmap.img_photo_default),
                    error = painterResource(R.mipmap.img_photo_default),
                    contentScale = ContentScale.Crop
                )

                // Upload badge placed at the avatar's bottom-end corner by the Box alignment;
                // tapping it starts the avatar chain.
                Image(
                    painter = painterResource(R.mipmap.icon_upload),
                    contentDescription = "",
                    modifier = Modifier
                        .size(27.dp)
                        .composed {
                            Modifier.clickable {
                                // 已授权直接选图，否则先展示权限说明
                                if (permissionState.allPermissionsGranted) {
                                    // Uses the same MIME filter as the permission callback, so
                                    // both routes accept any image type.
                                    openSelectPhotoLauncher.launch(arrayOf("image/*"))
                                } else {
                                    showPermissionDialog.value = true
                                }
                            }
                        }
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.app_user_tip),
                color = MaterialTheme.colorScheme.hintText,
                style = MaterialTheme.typography.labelMedium
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The account block edits the shared nickname state, and the save button below reads
            // it.
            coloredShadow {
                AccountInfoContent(nickState = nickname)
            }

            // The weighted spacer takes the remaining height and pushes the save button to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            val lastClickTime = remember { mutableLongStateOf(0L) }
            // Sends whatever is in the nickname state at the moment of the tap. Nothing here
            // checks for empty or unchanged text.
            TextButton(
                onClick = {
                    lastClickTime.longValue = System.currentTimeMillis()
                    viewModel.handleEvent(ProfileEvent.UpdateNickName(nickname.value))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 60.dp)
                    .height(48.dp),
                shape = MaterialTheme.shapes.buttonShape,
                colors = primaryButtonColors(),
                content = UserPageComposables.labelContent
            )
        }
    }
}

/**
 * Builds the screen with a fresh navigation controller and a new shared view model; the user view
 * model comes from the default argument.
 */
@Composable
private fun UserScreenPreview() {
    UserScreen(
        navCtrl = NavHostController(LocalContext.current),
        commonViewModel = CommonViewModel()
    )
}
