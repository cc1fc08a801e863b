/*
 * Gives every list item the same content type, "book", whatever its index.
 */
package app.exam

object CurriculumContentType : (Int) -> String {
    override fun invoke(index: Int): String = "book"
}
