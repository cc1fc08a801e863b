/*
 * Orders pairs by their String first element only, using String.compareTo.
 */
package app.exam.question

import java.util.Comparator

class PairFirstComparator<T : Pair<String, *>> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.first, b.first)
    }
}
