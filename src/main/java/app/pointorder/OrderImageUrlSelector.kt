package app.pointorder

import app.integral.IntegralRecordViewModel

class OrderImageUrlSelector(private val pageData: IntegralRecordViewModel) : Function1<Int, String> {
    override operator fun invoke(it: Int): String {
        // Reads the current state at call time; an index past the banner list throws.
        val orderImage = pageData.state.banners.get(it)
        return orderImage.url
    }
}
