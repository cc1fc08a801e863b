/*
 * Orders pairs by first element alone, so equal keys compare as zero.
 */
package app.exam.question

import java.util.Comparator

class PairFirstSortComparator<T : Pair<String, *>> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.first, b.first)
    }
}
