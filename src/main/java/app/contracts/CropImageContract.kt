/*
 * Launches an external crop activity on a given image and reports the file the cropped result is
 * written to. createIntent builds the crop request, picks an output folder by SDK level, and
 * creates a timestamped target stored in the shared cropTempFile. It then turns that target into a
 * Uri: a MediaStore insert on R and above, a file-to-Uri conversion below. It lets UriGrant grant
 * a matching crop activity access and pin it, then wraps the request in a chooser. parseResult
 * hands back that same shared file, so a crop started before an earlier one returns replaces the
 * file the earlier result will report.
 */
package app.contracts

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import app.context.ContextHolder
import com.blankj.utilcode.util.UriUtils
import app.util.AppLogger
import java.io.File

/**
 * 调用系统的图片裁剪功能
 */
class CropImageContract : ActivityResultContract<Uri, File?>() {

    companion object {
        /**
         * Shared by every instance; written only in createIntent and read in parseResult, so it is
         * still null if parseResult runs in a process where no intent was created.
         */
        var cropTempFile: File? = null
    }


    override fun createIntent(context: Context, input: Uri): Intent {
        val intent = Intent("com.android.camera.action.CROP").apply {

            // Lets the cropping app read the input image Uri set just below.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            setDataAndType(input, "image/*")
            putExtra("crop", "true")
            // apsectX aspectY 是宽高的比例
            putExtra("crop", "circle") // 切圆型图片
            // A 1:1 ratio together with outputX/outputY of 450 asks for a 450x450 square result.
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)

            // outputX outputY 是裁剪图片宽高
            putExtra("outputX", 450)
            putExtra("outputY", 450)
            // Asks the cropper to write into EXTRA_OUTPUT instead of returning bitmap data, which
            // is why parseResult ignores the returned intent's data.
            putExtra("return-data", false)
            putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString()
            )
            putExtra("noFaceDetection", true)
        }
        // R and above use the shared public Pictures folder; older versions use the app's own
        // external Pictures folder, and the !! throws if ContextHolder has no live context or that
        // folder is unavailable.
        val appPicturesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 安卓11适配 -> DIRECTORY_PICTURES目录是在CacheDir之外
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            ContextHolder.context.get()?.getExternalFilesDir("Pictures")!!
        }

        if (!appPicturesDir.exists()) {
            appPicturesDir.createNewFile()
        }

        // Timestamp prefix keeps names distinct per call, e.g. 12345 becomes
        // "12345_crop_temp.png".
        cropTempFile = File(
            appPicturesDir,
            System.currentTimeMillis().toString() + "_crop_temp.png"
        )

        AppLogger.log(
            "CropContract",
            "AppPicturesDir is exists ---> ${appPicturesDir.exists()}, cropTempFile is exists ${cropTempFile?.exists()}"
        )

        // On R and above no file is created here; a MediaStore row carrying the target path is
        // inserted and the cropper writes through the returned content Uri.
        val uriForFileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 安卓11适配
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, cropTempFile?.absolutePath)
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME, cropTempFile?.name
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            // Below R the file is created first so it exists before it is converted to a Uri.
            if (cropTempFile?.exists() == false) {
                cropTempFile?.createNewFile()
            }
            // 通过FileProvider获取文件的Uri
            UriUtils.file2Uri(cropTempFile)
        }

        val tempPath = cropTempFile?.absolutePath

        AppLogger.log(
            "CropContract",
            "tempPath = $tempPath, cropTempFile is exists ${cropTempFile?.exists()}"
        )
        AppLogger.log("CropContract", "uriForFileUri = $uriForFileUri")

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFileUri)

        // Must run after the output extra and data are set, because UriGrant resolves this exact
        // intent to find the receiving activity.
        UriGrant.grantUriPermissions(context, intent, uriForFileUri!!)
        return Intent.createChooser(intent, "裁剪图片")
    }


    override fun parseResult(resultCode: Int, intent: Intent?): File? {
        val data = intent?.data
        AppLogger.log(
            "CropContract",
            "parseResult ---> resultCode = $resultCode, intent = $intent, data = $data, cropTempFile: ${cropTempFile}"
        )
        // Only the result code decides; on cancel null is returned and the temp file or MediaStore
        // row is left in place.
        return if (resultCode == Activity.RESULT_OK) {
            cropTempFile
        } else null

    }

    object UriGrant {

        /**
         * Url权限
         */
        fun grantUriPermissions(context: Context, intent: Intent, uri: Uri) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // API 33 needs the ResolveInfoFlags overload; older levels use the int flag form.
            val resInfoList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager
                    .queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            }

            // Takes the first matching package whose grant does not throw, pins the intent to that
            // activity and stops; if none succeed or the list is empty, the intent stays implicit.
            resInfoList.forEach {
                val packageName = it.activityInfo.packageName
                try {
                    context.grantUriPermission(
                        packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    intent.action = "com.android.camera.action.CROP"
                    val componentName = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    intent.component = componentName
                    return
                } catch (_: Exception) {
                }
            }

        }
    }
}
