package loader

import result.LoadResult

/**
 * Loads a single result that needs no argument.
 */
interface SingleLoader {
    fun load(): LoadResult
}
