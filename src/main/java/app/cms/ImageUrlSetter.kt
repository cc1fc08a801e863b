/*
 * Writes the given image URL into the shared preview-image state, whatever it held before.
 */
package app.cms

import androidx.compose.runtime.MutableState

class ImageUrlSetter(val textState: MutableState<String?>) : (String) -> Unit {
    public override fun invoke(imageUrl: String): Unit {
        textState.value = imageUrl
    }
}
