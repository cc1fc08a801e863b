/*
 * Callback that passes a font scale of 1.2 to the given handler.
 */
package app.exam.ui

class FontScaleSmallAction(private val onFontScale: (Float) -> Unit) : () -> Unit { override fun invoke() = onFontScale(1.2f) }
