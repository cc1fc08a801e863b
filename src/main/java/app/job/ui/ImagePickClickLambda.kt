package app.job.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.job.viewmodel.JobPostDetailViewModel
import app.base.ViewEvent
import app.permission.PermissionRequester

internal class ImagePickClickLambda(
    val viewModel: JobPostDetailViewModel,
    val permissionRequester: PermissionRequester,
    val launcher: ManagedActivityResultLauncher<Array<String>, Uri>,
    private val showRationale: MutableState<Boolean>,
) :
        Function0<Unit> {
  /**
   * The checks run in order: image limit first, then permission, then the rationale prompt.
   */
  override fun invoke() {
    // Exactly three images blocks further picks and shows a toast instead.
    if (viewModel.uiState.images.size == 3) {
      viewModel.send(ViewEvent.ShowToast(message = "最多可上传3张图片。"))
    } else if (permissionRequester.isGranted()) {
      launcher.launch(arrayOf("image/*"))
    } else {
      // Without permission, the picker is not launched; the flag asks the UI to show the
      // rationale.
      showRationale.value = true
    }
  }
}
