/*
 * Asks the system picker for an image from the external images collection and returns the chosen
 * Uri, or null, through the parsing inherited from OpenDocument. The requested MIME types are
 * joined with commas into one type string.
 */
package app.contracts

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import app.util.AppLogger

/**
 * 选择图片文件
 *
 * 此契约重写了[ActivityResultContracts.OpenDocument]的创建intent方法。
 * input中的多种文件类型用逗号隔开，作为ACTION_PICK的类型。
 */
class ImagePickContract : ActivityResultContracts.OpenDocument() {

    private val logTag = "ImagePickContract"

    override fun createIntent(context: Context, input: Array<String>): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, input).setType("*/*")

        val type = StringBuffer()
        // Commas go only between entries, e.g. ["image/png", "image/jpeg"] gives
        // "image/png,image/jpeg".
        input.forEachIndexed { index, s ->
            type.append(s)
            if (index < input.size - 1) {
                type.append(",")
            }
        }

        AppLogger.log(logTag, "type = $type")
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type.toString())
    }

}
