/*
 * Returns items[index] passed through the CertPayViewModel-typed transform. Indices out of range
 * throw.
 */
package app.invite2

class IndexedItemMapperAlt(private val items: List<Any?>, private val transform: CertPayViewModel) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
