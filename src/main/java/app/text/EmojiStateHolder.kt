/*
 * Shares one EmojiCompatState, created the first time this object is accessed.
 */
package app.text

internal object EmojiStateHolder {
    val state = EmojiCompatState()
}
