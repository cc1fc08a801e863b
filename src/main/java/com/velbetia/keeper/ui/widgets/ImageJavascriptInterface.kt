/*
 * Bridges WebView JavaScript to Kotlin: previewImage logs the received string and passes it
 * unchanged to the preview callback given at construction.
 */
package com.velbetia.keeper.ui.widgets

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import app.util.AppLogger

@Keep
class ImageJavascriptInterface(val preview: (img: String) -> Unit) {

    @JavascriptInterface
    fun previewImage(img: String) {
        AppLogger.log("TAG", "img: $img")
        preview.invoke(img)
    }
}
