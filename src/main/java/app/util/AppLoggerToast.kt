package app.util

import com.blankj.utilcode.util.ToastUtils

/**
 * Short toast with the given text, as the screens' event handlers show it.
 */
fun AppLogger.showToast(msg: String?) {
    // The text goes to ToastUtils as given, null included; showMessage does the same.
    ToastUtils.showShort(msg)
}

/**
 * Short toast with the given text.
 */
fun AppLogger.showMessage(msg: String?) {
    ToastUtils.showShort(msg)
}
