/*
 * Callback that passes a font scale of 1.3 to the given handler.
 */
package app.exam.ui

class FontScaleLargerAction(private val onFontScale: (Float) -> Unit) : () -> Unit { override fun invoke() = onFontScale(1.3f) }
