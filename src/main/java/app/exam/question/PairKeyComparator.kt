package app.exam.question

// Orders pairs by their String first component.
class PairKeyComparator<T> : Comparator<T> {
    /**
     * Both arguments must be Pairs whose first is a non-null String, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Pair<*, *>).first as String, (o2 as Pair<*, *>).first as String)
    }
}
