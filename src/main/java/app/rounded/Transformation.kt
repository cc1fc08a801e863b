/*
 * Defines a bitmap change applied for a requested size and identified by a cache key.
 */
package app.rounded

import android.graphics.Bitmap
import coil.size.Size

interface Transformation {
    val cacheKey: String
    fun transform(input: Bitmap, size: Size): Bitmap
}
