package com.velbetia.keeper

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.di.PrivacyActivityBase
import app.settings.WebViewFactory

/**
 * Shows the user agreement (extra "type" 0) or the privacy policy (1) in a WebView, the pages
 * that PolicyDialogHandler opens.
 */
class PrivacyActivity : PrivacyActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same pages that the login and settings policy links open in the comm_web route.
        val url = if (intent.getIntExtra("type", 0) == 1) {
            "https://app.example/h5/plain/yszc"
        } else {
            "https://app.example/h5/plain/yhxy"
        }
        // Any type but 1, a missing extra included, gives the agreement page. The remembered
        // factory and update keep the same instances across recompositions.
        setContent {
            val titleName = remember { mutableStateOf("") }
            AndroidView(
                factory = remember { WebViewFactory(titleName) },
                update = remember<(WebView) -> Unit> { { it.loadUrl(url) } }
            )
        }
    }
}
