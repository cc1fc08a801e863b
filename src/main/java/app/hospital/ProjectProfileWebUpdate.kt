package app.hospital

import android.view.ViewGroup
import android.webkit.WebView
import app.hospital.physical.PhysicalDetailViewModel
import app.util.AppLogger

// 用项目介绍的 HTML 刷新 WebView
fun ProjectProfileWebUpdate(viewModel: PhysicalDetailViewModel): (WebView) -> Unit = { view: WebView ->
    AppLogger.d("update", "------------------------")
    view.loadDataWithBaseURL(
        null,
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>" +
                (viewModel.currentState.physicalInfo?.projectProfile ?: "") + "</body></html>",
        "text/html",
        Charsets.UTF_8.name(),
        null
    )
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
