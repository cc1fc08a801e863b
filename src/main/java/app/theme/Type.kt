/*
 * Names font weights and two text styles for the app, and AppTheme gives access to the app's
 * colour palette and typography.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Font weights read as plain values.
val BodyFontWeight = FontWeight.Normal
val BodyWeight = FontWeight.Normal
/**
 * DefaultFontWeight is Medium, while most plain weights here are Normal.
 */
val DefaultFontWeight = FontWeight.Medium
val FooterFontWeight = FontWeight.Normal
val InfoFontWeight = FontWeight.Normal
val NormalWeight = FontWeight.Normal
val PointTextWeight = FontWeight.Medium
val SecondaryFontWeight = FontWeight.Normal
val SubtitleWeight = FontWeight.Medium
val actionFontWeight = FontWeight.Medium
val badgeFontWeight = FontWeight.Normal
/**
 * Without the JvmName, BodyFontWeight and bodyFontWeight would both have a JVM getter named
 * getBodyFontWeight and clash.
 */
@get:JvmName("getBodyFontWeightValue")
val bodyFontWeight = FontWeight.Normal
val defaultSize = FontWeight.Normal
val regularWeight = FontWeight.Normal

object AppFontWeight {
    val Regular = FontWeight.Normal
}

object FontWeights {
    val subtitle = FontWeight.Medium
}

/**
 * Title text is 17sp Medium and caption text is 12sp Normal, unless other styles are passed when
 * it is built.
 */
@Immutable
class AppTypography(
    val title: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
)

/**
 * The app's own colours and text styles, as [AppTheme.colors] and [AppTheme.typography].
 */
object AppTheme {
    /**
     * Reads the palette provided through LocalAppColors. It can only be read during composition,
     * and being read-only composable it adds no group of its own.
     */
    val colors: AppColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /**
     * A single fixed instance that is not provided through composition, so it cannot be changed
     * for one part of the tree.
     */
    val typography = AppTypography()
}
