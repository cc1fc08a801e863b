package app.address

/**
 * Maps an index to an item for a list; every call returns null.
 */
class ListItemAccessor(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // the item is read, but no value is supplied for it
        items.get(index)
        // The read still throws for an index out of range.
        return null
    }
}
