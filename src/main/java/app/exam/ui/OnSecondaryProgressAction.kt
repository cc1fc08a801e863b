/*
 * No-argument action that reports the fixed value 1.2f to onValueChange.
 */
package app.exam.ui

class OnSecondaryProgressAction(
    val onValueChange: (Float) -> Unit
) : () -> Unit {
    override fun invoke() {
        onValueChange(1.2f)
    }
}
