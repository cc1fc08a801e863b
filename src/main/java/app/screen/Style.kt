package app.screen

import app.theme.ColorTokens
import shader.v_2
import q1.c_2

abstract class Style(
    kind: StyleKind,
    val color: Long,
    val backgroundColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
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
    class LineStyle() : Style(StyleKind.Line, c_2.B(15), ColorTokens.lineBackground, ColorTokens.border, ColorTokens.border, 34f) {
        companion object {
            val lineDefaults = LineStyle()
        }
    }

    /**
     * Shapes use stroke width 0f, while lines use 34f.
     */
    class ShapeStyle() : Style(StyleKind.Shape, c_2.B(13), v_2.f, ColorTokens.border, v_2.f, 0f) {
        companion object {
            val shapeDefaults = ShapeStyle()
        }
    }
}
