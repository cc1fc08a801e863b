/*
 * A callable that always passes a fixed scale of 1.3 to its callback.
 */
package app.exam.ui

class ScaleOnTap(private val onScaleChange: (Float) -> Unit) : () -> Unit {
    override fun invoke() {
        onScaleChange(1.3f)
    }
}
