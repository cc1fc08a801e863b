package app.pointorder

// Converts a Number to an Int
object NumberToInt : Function1<Any, Int> {
    /**
     * Throws ClassCastException if the value is not a Number. Fractions are truncated.
     */
    override fun invoke(it: Any): Int = (it as Number).toInt()
}
