package app.login

import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun showSoftInputCoroutine(inputField: SoftwareKeyboardController?) {
    inputField?.hide()
    // The 200 ms pause separates hide() from show() on the same field.
    delay(200)

    println("showSoftInput-------------->")
    inputField?.show()
}
