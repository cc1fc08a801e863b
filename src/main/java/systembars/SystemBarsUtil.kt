/*
 * Supplies a darkening color transform and a remembered SystemBarsColorizer for the current
 * Compose view.
 */
package systembars

import android.app.Activity
import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView

import j1.e_2

import u2.r_2

val scrimColor: Color = Color(0.0f, 0.0f, 0.0f, 0.3f, e_2.c)
/**
 * Blends a 30% black scrim over the input. For example, a white channel becomes 0 × 0.3 + 1 × 0.7
 * = 0.7.
 */
val darkenTransform: (Color) -> Color = { background: Color ->
    scrimColor.compositeOver(background)
}

@Composable
fun rememberSystemBarsColorizer(): SystemBarsColorizer {
    // Uses the parent's getWindow_2 when the parent is an r_2. Otherwise it unwraps ContextWrapper
    // base contexts to find an Activity's window, and the result is null if there is none.
    val window = LocalView.current.parent
        .let { it as? r_2 }
        ?.getWindow_2()
        ?: LocalView.current
            .let {
                var context = it.context
                while (context !is Activity && context is ContextWrapper) {
                    context = context.baseContext
                }
                (context as? Activity)?.window
            }

    val view = LocalView.current
    return remember(view, window) { SystemBarsColorizer(view, window) }
}
