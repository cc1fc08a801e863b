/*
 * No-argument action that reports the fixed value 1f to onValueChange.
 */
package app.exam.ui

class OnFullProgressAction(
    val onValueChange: (Float) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange(1f)
    }
}
