/*
 * Click action that passes the fixed speed 1.2 to onSpeedChange.
 */
package app.exam.ui

class OnSpeedPresetClick(
    val onSpeedChange: (speed: Float) -> Unit
) : () -> Unit {

    override fun invoke() {
        onSpeedChange(1.2f)
    }
}
