/*
 * Colors a window's status and navigation bars and forwards an appearance flag to a controller
 * built from the view and window. The controller exists only when a window is given, so a null
 * window makes every call a no-op. For each bar, the flag goes to the controller first. The bar
 * color is set next, replaced by the caller's transform when the flag is set and the controller's
 * matching check is not true. applyAllStyles paints both bars one color, status bar first.
 */
package systembars

import a4.e3_2

import android.os.Build
import android.view.View
import android.view.Window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class SystemBarsColorizer(view: View, window: Window?) : SystemBarsStyler {
    private val window: Window? = window
    private val controller = window?.let { e3_2(view, it) }

    override fun applyStatusBarStyle(
        color: Color,
        updateViewAppearance: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        controller?.apply {
            a.d(updateViewAppearance)
        }
        window?.run {
            var adjustedColor = color
            // Inside window?.run the controller is never null, because it was built from this same
            // window. The transform therefore depends only on the flag and on a.b().
            if (updateViewAppearance && controller?.a?.b() != true) {
                adjustedColor = transformColorForLightContent(adjustedColor)
            }
            statusBarColor = adjustedColor.toArgb()
        }
    }

    fun applyNavigationBarStyle(
        color: Color,
        updateViewAppearance: Boolean,
        isEnforceNavigationBarContrast: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        controller?.apply {
            a.c(updateViewAppearance)
        }
        // isNavigationBarContrastEnforced exists only from API 29, so older devices skip the
        // contrast setting and receive just the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = isEnforceNavigationBarContrast
        }

        window?.run {
            var adjustedColor = color
            if (updateViewAppearance && controller?.a?.a() != true) {
                adjustedColor = transformColorForLightContent(adjustedColor)
            }
            navigationBarColor = adjustedColor.toArgb()
        }
    }

    fun applyAllStyles(
        color: Color,
        updateViewAppearance: Boolean,
        isEnforceNavigationBarContrast: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        applyStatusBarStyle(
            color = color,
            updateViewAppearance = updateViewAppearance,
            transformColorForLightContent = transformColorForLightContent
        )
        applyNavigationBarStyle(
            color = color,
            updateViewAppearance = updateViewAppearance,
            isEnforceNavigationBarContrast = isEnforceNavigationBarContrast,
            transformColorForLightContent = transformColorForLightContent,
        )
    }
}
