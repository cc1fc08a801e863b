package app.pointorder

import app.integral.IntegralRecordViewModel

class OrderImageUrlSelector(private val pageData: IntegralRecordViewModel) : Function1<Int, String> {
    override operator fun invoke(it: Int): String {
        // Reads the current uiState at call time; an index past the image list throws.
        val orderImage = pageData.uiState.images.get(it)
        return orderImage.url
    }
}
