/*
 * Orders pairs using only their first strings, passed to an outside helper; second values are
 * never read.
 */
package app.exam.question

import java.util.Comparator

private class KeyComparator<T : Comparable<T>> : Comparator<Pair<String, T?>> {
    override fun compare(a: Pair<String, T?>, b: Pair<String, T?>): Int {
        return p5.a_2.e(a.first, b.first)
    }
}
