package app.screen

import app.theme.ColorTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

abstract class Style(
    kind: StyleKind,
    // Label text size (15.sp for lines, 13.sp for shapes).
    val color: TextUnit,
    val backgroundColor: Color,
    val borderColor: Color,
    val shadowColor: Color,
    val strokeWidth: Float,
) {
    /**
     * DEFAULT is the shared shape preset.
     */
    companion object {
        // Default drawing style.
        // Kiểu vẽ mặc định.
        val DEFAULT = ShapeStyle.shapeDefaults
    }

    // Preset for lines
    // Thiết lập sẵn cho kiểu đường
    class LineStyle() : Style(StyleKind.Line, 15.sp, ColorTokens.lineBackground, ColorTokens.border, ColorTokens.border, 34f) {
        companion object {
            val lineDefaults = LineStyle()
        }
    }

    /**
     * Shapes use stroke width 0f, while lines use 34f.
     */
    class ShapeStyle() : Style(StyleKind.Shape, 13.sp, Color.White, ColorTokens.border, Color.White, 0f) {
        companion object {
            val shapeDefaults = ShapeStyle()
        }
    }
}

/** Which preset a [Style] is. */
enum class StyleKind { Line, Shape }
