/*
 * Passes each float on to the callback clamped into 0 to 1, so 1.4 arrives as 1.
 */
package app.home

class AlphaClamp(
    private val onChange: (Float) -> Unit,
) : (Float) -> Unit {

    override fun invoke(raw: Float) {
        // 约束透明度在 [0, 1] 范围内
        onChange(raw.coerceIn(0f, 1f))
    }
}
