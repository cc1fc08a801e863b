/*
 * Fetches share info by share code, stores it in the invite view model's state, then encodes its
 * qrCode link as a 250x250 QR bitmap on the IO dispatcher. If a logo can be decoded, it is
 * overlaid at the centre. loadShareInfo is the entry point, and renderQrCode runs only from its
 * success callback. A successful render writes the bitmap into the same state after the share
 * info. An encoding failure leaves the earlier qrCode value unchanged.
 */
package app.invite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import api.service.ApiService
import app.base.handleResponse
import com.blankj.utilcode.util.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.share.ShareInfo
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载用户分享信息，并在IO线程中渲染二维码
 * @param shareCode 分享码
 */
suspend fun InviteViewModel.loadShareInfo(shareCode: String) {
    // shareInfo is stored before rendering starts, so it can be shown while the QR bitmap is still
    // being built.
    handleResponse(
        ApiService.call {
            getShareInfo(shareCode)
        },
        onSuccess = { shareInfo ->
            state = state.copy(shareInfo = shareInfo)
            withContext(Dispatchers.IO) {
                // Per-pixel rendering runs on the IO dispatcher, away from the caller's thread.
                renderQrCode(shareInfo)
            }
        }
    )
}

private fun InviteViewModel.renderQrCode(shareInfo: ShareInfo?) {

    // A null share info or a null qrCode link ends rendering with no change to state.
    val url = shareInfo?.qrCode ?: return
    val appInfo = Utils.getApp()

    // 准备logo
    val logoBitmap = BitmapFactory.decodeResource(
        appInfo.resources,
        R.mipmap.img_logo
    )

    // The bit matrix is requested at this size, and only this 250x250 region is read into pixels.
    val width = 250
    val height = 250
    val blackColor = Color.parseColor("#FF000000")
    val whiteColor = Color.parseColor("#FFFFFFFF")

    var qrBitmapTemp: Bitmap? = null
    if (!TextUtils.isEmpty(url)) {
        try {

            // UTF-8 allows non-ASCII link text, level Q lets about a quarter of the modules be
            // lost and still decode, which leaves room for the centre logo, and margin 0 removes
            // the quiet zone.
            val hints: Hashtable<EncodeHintType, String> = Hashtable()
            if (!TextUtils.isEmpty("UTF-8")) {
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            }
            if (!TextUtils.isEmpty("Q")) {
                hints[EncodeHintType.ERROR_CORRECTION] = "Q"
            }
            if (!TextUtils.isEmpty("0")) {
                hints[EncodeHintType.MARGIN] = "0"
            }
            val bitMatrix = MultiFormatWriter().encode(
                url,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )
            // Row-major layout: pixel (x, y) goes to index y * width + x, so x=3, y=2 lands at
            // 503.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = blackColor
                    } else {
                        pixels[y * width + x] = whiteColor
                    }
                }
            }
            qrBitmapTemp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            qrBitmapTemp.setPixels(pixels, 0, width, 0, 0, width, height)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    if (qrBitmapTemp != null) {
        val qrBitmap: Bitmap
        // If the logo resource fails to decode, the plain QR bitmap is used.
        if (logoBitmap == null) {
            qrBitmap = qrBitmapTemp
        } else {
            qrBitmap = addLogo(qrBitmapTemp, logoBitmap)
        }
        state = state.copy(qrCode = qrBitmap)
    }
}

/**
 * 在二维码中央添加logo
 */
private fun addLogo(qrBitmap: Bitmap?, logoBitmap: Bitmap?): Bitmap {
    // Draws the QR first, then scales the canvas about its centre, so the logo drawn centred in
    // unscaled coordinates ends up at 0.3 of the QR size. For example, a 100-pixel logo on a
    // 250-pixel QR gets a factor of 0.75 and spans 75 pixels. Both arguments must be non-null.
    val qrBitmapHeight = qrBitmap!!.height
    val qrBitmapWidth = qrBitmap.width
    val logoBitmapHeight = logoBitmap!!.height
    val logoBitmapWidth = logoBitmap.width
    // Drawing goes into a new bitmap, so the QR bitmap passed in is not modified.
    val qrBitmapNew = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(qrBitmapNew)
    canvas.drawBitmap(qrBitmap, 0f, 0f, null)
    canvas.scale(
        0.3f * qrBitmapHeight / logoBitmapWidth,
        0.3f * qrBitmapWidth / logoBitmapHeight,
        (qrBitmapWidth / 2).toFloat(),
        (qrBitmapHeight / 2).toFloat()
    )
    canvas.drawBitmap(
        logoBitmap, (qrBitmapWidth / 2 - logoBitmapWidth / 2).toFloat(),
        (qrBitmapHeight / 2 - logoBitmapHeight / 2).toFloat(), null
    )
    return qrBitmapNew
}
