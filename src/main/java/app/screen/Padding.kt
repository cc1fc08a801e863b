/*
 * Holds four float insets, each defaulting to zero; Zero is the all-default subclass.
 */
package app.screen

open class Padding(
    val start: Float = 0f,
    val top: Float = 0f,
    val end: Float = 0f,
    val bottom: Float = 0f
) {
    class Zero : Padding()
}
