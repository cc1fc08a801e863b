package loader

import result.LoadResult

/**
 * Loads one item by its id.
 */
interface ItemLoader {
    fun load(id: Int): LoadResult
}
