package app.hospital

// List index mapper: index -> mapper(items[index])
class ListIndexMapper(val items: List<Any?>, val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws; mapper receives the element, which may be null.
        return mapper(items[index])
    }
}
