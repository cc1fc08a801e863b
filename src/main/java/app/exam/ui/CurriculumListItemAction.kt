package app.exam.ui

internal class CurriculumListItemAction(
    val curriculums: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Reads the item at p1, which throws if p1 is out of range.
     */
    override fun invoke(p1: Int): Any? {
        // The item is read, but no content type is given for it
        curriculums.get(p1)
        return null
    }
}
