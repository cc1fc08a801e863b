package app.pointorder

// Maps a list index to the value the mapper gives for the item at that index.
class ItemIndexMapper<T>(private val items: List<T>, private val mapper: Function1<T, Any?>) : Function1<Int, Any?> {
    /**
     * Throws if index is outside items; the mapper decides the returned value.
     */
    override operator fun invoke(index: Int): Any? {
        return mapper.invoke(items.get(index))
    }
}
