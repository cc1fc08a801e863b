/*
 * Supplies the material3 button colour sets and gradient brushes for the app's buttons. Several
 * sets are aliases of primaryButtonColors or secondaryButtonColors, so editing a base set restyles
 * its aliases too. The colour sets are composable because ButtonDefaults.buttonColors is, so they
 * can only be called during composition.
 */
package app.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Private tones used only by this file's button sets and brushes.
 */
private val ButtonBlue = Color(0xFF2F7CF6)
private val ButtonBlueLight = Color(0xFFE8F1FE)
private val ButtonOrange = Color(0xFFFF8A00)
/**
 * Every filled set here shares these two disabled tones, so a disabled button looks the same
 * whatever its enabled colour.
 */
private val DisabledContainer = Color(0xFFE0E0E0)
private val DisabledContent = Color(0xFF999999)

// Colours of material3 buttons.
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ButtonBlue,
    contentColor = Color.White,
    disabledContainerColor = DisabledContainer,
    disabledContentColor = DisabledContent,
)

/**
 * Alias of the primary set.
 */
@Composable
fun appButtonColors(): ButtonColors = primaryButtonColors()

/**
 * Also an alias of the primary set.
 */
@Composable
fun startButtonColors(): ButtonColors = primaryButtonColors()

/**
 * Same shape of set as primary, but with the orange container.
 */
@Composable
fun endButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ButtonOrange,
    contentColor = Color.White,
    disabledContainerColor = DisabledContainer,
    disabledContentColor = DisabledContent,
)

/**
 * Light container with blue text, the inverse of the primary set.
 */
@Composable
fun secondaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = ButtonBlueLight,
    contentColor = ButtonBlue,
    disabledContainerColor = DisabledContainer,
    disabledContentColor = DisabledContent,
)

/**
 * Small buttons and tag buttons both share the secondary set.
 */
@Composable
fun smallButtonColors(): ButtonColors = secondaryButtonColors()

@Composable
fun tagButtonColors(): ButtonColors = secondaryButtonColors()

/** For an outlined button: no fill, blue label. */
@Composable
fun borderedButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
    containerColor = Color.Transparent,
    contentColor = ButtonBlue,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = DisabledContent,
)

/** For a button drawn over its own background: the container stays transparent. */
@Composable
fun transparentButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = Color.Transparent,
    contentColor = Color.White,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = Color.White,
)

// Button backgrounds.
fun buttonBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFF5A9BFF), ButtonBlue))

/**
 * Returns exactly what buttonBrush does.
 */
fun buttonBackground(): Brush = buttonBrush()

/**
 * The sign gradient ends on ButtonOrange, the same container colour endButtonColors uses.
 */
fun signButtonBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFFFFB03A), ButtonOrange))

/**
 * The signed gradient has fixed greys that do not come from the disabled tones above, so changing
 * one leaves the other unchanged.
 */
fun signedButtonBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFFC8C8C8), Color(0xFFAAAAAA)))
