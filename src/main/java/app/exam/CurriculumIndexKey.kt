/*
 * Uses the position as the item key, so keys stay unique but belong to positions, not items.
 */
package app.exam

object CurriculumIndexKey : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
