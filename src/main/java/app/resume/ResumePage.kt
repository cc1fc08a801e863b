/*
 * Wires up the resume screen. Two nested ModalBottomSheetLayouts, the outer one for pickers and
 * the inner one for section forms, wrap a Screen that renders ResumeContent. The state the pieces
 * share is created here: the form sheet and stepState, the deleteParams map with its
 * showDeleteDialog flag, and the picker sheet that showPicker opens. Each form receives the view
 * model, showPicker and hideSheet, and its confirm action is built over the view model and
 * hideSheet.
 */
package app.resume

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.dialog.confirmDialog
import app.flow.PermissionRequester
import app.resume.vm.UploadAvatarLambda
import com.blankj.utilcode.util.UriUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import app.resume.vm.DeleteSeamanCert
import app.resume.vm.DeleteWorkExperience
import app.resume.vm.ResumeViewModel
import app.screen.Screen
import app.screens.CommonViewModel
import kotlinx.coroutines.launch

/**
 * The "resume" route: the resume sections (ResumeContent) under the title bar, the edit form of the
 * chosen section in a bottom sheet, and the delete confirmation the list actions ask for.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun ResumePage(
    navCtrl: NavHostController,
    commonViewModel: CommonViewModel,
    viewModel: ResumeViewModel = viewModel(),
) {
    // One remembered scope serves every sheet animation and the delete dialog's launches.
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded, show() goes straight to full expansion instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Which section's form the sheet shows; fillEditForm sets it before opening the sheet.
    val stepState = remember { mutableStateOf<ResumeSectionType?>(ResumeSectionType.None) }
    // Filled by WorkExperienceDeleteAction / SeamanCertDeleteAction: type, content and id.
    val deleteParams = remember { mutableStateMapOf<String, String>() }
    // The dialog's visibility is kept apart from its parameters, so closing it leaves deleteParams
    // untouched.
    val showDeleteDialog = remember { mutableStateOf(false) }

    // With no content entry, the dialog shows an empty message.
    confirmDialog(
        show = showDeleteDialog.value,
        title = "删除确认",
        message = deleteParams["content"].orEmpty(),
        onDismiss = { showDeleteDialog.value = false },
        onConfirm = {
            val id = deleteParams["id"]?.toIntOrNull()
            if (id != null) {
                // A missing or non-numeric id, or an unknown type, deletes nothing, but the dialog
                // still closes.
                when (deleteParams["type"]) {
                    "del-WorkExperience" -> viewModel.launch(DeleteWorkExperience(id, viewModel))
                    "del-SeamanCert" -> viewModel.launch(DeleteSeamanCert(id, viewModel))
                }
            }
            showDeleteDialog.value = false
        },
    )

    // hide() suspends, so it is launched. The same lambda closes the form sheet on every form's
    // cancel and confirm.
    val hideSheet = { scope.launch { sheetState.hide() } }
    // The avatar the basic form picks goes through the upload endpoint; the returned url becomes resumeHead.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { UriUtils.uri2File(it) }?.let { viewModel.launch(UploadAvatarLambda(it, viewModel)::invoke) }
    }
    // The media permission state is remembered here, where it is bound to the composition.
    val mediaPermission = rememberPermissionState(Manifest.permission.READ_MEDIA_IMAGES)
    // The adapter is rebuilt only when mediaPermission changes. The Basic form checks and requests
    // access through PermissionRequester alone.
    val permission = remember(mediaPermission) {
        object : PermissionRequester {
            /**
             * The grant is read afresh on each call, so it reflects a grant given after the
             * adapter was built.
             */
            override fun isGranted() = mediaPermission.status.isGranted
            override fun request() = mediaPermission.launchPermissionRequest()
        }
    }
    // The pickers the forms open (showPicker: value, title) come up in a second sheet over the form's.
    val pickerSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The action is remembered without keys, so it keeps the scope, picker holder and sheet from
    // the first composition.
    val showPicker = remember { TitleSelectedAction(scope, viewModel.picker, pickerSheet) }
    // The picker layout is the outer one, so its sheet is drawn above an open form sheet and
    // covers half the screen height.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(Modifier.fillMaxWidth().fillMaxHeight(0.5f)) {
                // ModalSheetContent returns a function of the column scope, invoked here with
                // this.
                ModalSheetContent(pickerSheet, viewModel.picker, viewModel, scope)(this)
            }
        },
        sheetState = pickerSheet,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // The form sheet takes 85% of the height, leaving the screen behind it visible at the top.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(Modifier.fillMaxWidth().fillMaxHeight(0.85f)) {
                    // None, or a null section, leaves the sheet empty.
                    when (stepState.value) {
                        // Only the Basic form gets the image picker and the permission adapter,
                        // for choosing the avatar.
                        ResumeSectionType.Basic -> ResumeEditForm(
                            picker = imagePicker,
                            permission = permission,
                            showPicker = showPicker,
                            onCancel = { hideSheet() },
                            onConfirm = ResumeSaveAction(viewModel, hideSheet),
                            state = viewModel,
                        )
                        // Job, Work and Certificate forms each pair the shared showPicker and
                        // hideSheet with their own confirm action.
                        ResumeSectionType.Job -> JobIntentionForm(
                            showPicker = showPicker,
                            onCancel = { hideSheet() },
                            onConfirm = SubmitJobTitleAction(viewModel, hideSheet),
                            viewModel = viewModel,
                        )
                        ResumeSectionType.Work -> WorkExperienceEditForm(
                            showPicker = showPicker,
                            onCancel = { hideSheet() },
                            onConfirm = ResumeValidator(viewModel, hideSheet),
                            viewModel = viewModel,
                        )
                        ResumeSectionType.Certificate -> CertificateEditForm(
                            showPicker = showPicker,
                            onCancel = { hideSheet() },
                            onConfirm = ResumeCertSubmitAction(viewModel, hideSheet),
                            viewModel = viewModel,
                        )
                        else -> {}
                    }
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        ) {
            // Screen is given ResumeResultHandler, built over commonViewModel, as its onEvent
            // handler, and draws the title bar as an overlay.
            Screen(
                screenName = "ResumePage",
                viewModel = viewModel,
                onEvent = ResumeResultHandler(commonViewModel),
                overlay = { ResumeTitleBar(navCtrl)() },
            ) {
                // ResumeContent receives the sheet state, stepState and delete state, so its
                // actions can open forms and ask for deletions.
                ResumeContent(viewModel, scope, stepState, sheetState, deleteParams, showDeleteDialog)
            }
        }
    }
}
