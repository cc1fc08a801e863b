/*
 * Adds named corner shapes to material3 and material Shapes, plus two factory functions. Each one
 * builds a new RoundedCornerShape with a fixed radius and ignores the theme's own shape values.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.Shapes as MaterialShapes

// Shapes read from MaterialTheme.shapes (material3).
val Shapes.bottomCardShape: Shape get() = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
/**
 * button and buttonShape differ: 24dp against 22dp corners.
 */
val Shapes.button: Shape get() = RoundedCornerShape(24.dp)
val Shapes.buttonShape: Shape get() = RoundedCornerShape(22.dp)
/**
 * Card corners are 8dp; chip, label, tag and tip corners are all 4dp.
 */
val Shapes.cardShape: Shape get() = RoundedCornerShape(8.dp)
val Shapes.chipShape: Shape get() = RoundedCornerShape(4.dp)
val Shapes.indicatorShape: Shape get() = RoundedCornerShape(2.dp)
val Shapes.labelShape: Shape get() = RoundedCornerShape(4.dp)
/**
 * The top-only bottomCardShape uses the same 16dp as this all-round shape.
 */
val Shapes.rounded: Shape get() = RoundedCornerShape(16.dp)
val Shapes.searchShape: Shape get() = RoundedCornerShape(18.dp)
val Shapes.tagShape: Shape get() = RoundedCornerShape(4.dp)
val Shapes.tipShape: Shape get() = RoundedCornerShape(4.dp)
val Shapes.titleIndicator: Shape get() = RoundedCornerShape(2.dp)

/**
 * Function form with the same 18dp radius as searchShape.
 */
fun Shapes.searchBoxShape(): Shape = RoundedCornerShape(18.dp)

// Shapes read from MaterialTheme.shapes (material).
val MaterialShapes.indicatorShape: Shape get() = RoundedCornerShape(2.dp)

/** A box with rounded corners of [radius]. */
fun BoxShape(radius: Dp): Shape = RoundedCornerShape(radius)

/** A card with rounded corners of [radius] dp. */
fun CardShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
