package loader

import result.LoadResult

/**
 * Loads one page of results by page number.
 */
interface PageLoader {
    fun load(page: Int): LoadResult
}
