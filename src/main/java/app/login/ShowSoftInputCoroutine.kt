package app.login

import kotlinx.coroutines.delay
import y1.i2_2

internal suspend fun showSoftInputCoroutine(inputField: i2_2?) {
    inputField?.b()
    // The 200 ms pause separates b() from a() on the same field.
    delay(200)

    println("showSoftInput-------------->")
    inputField?.a()
}
