package app.pointorder

// Calls the click handler with this item's index
class IndexClickAction(
    private val index: Int,
    private val onClick: (Int) -> Unit
) : Function0<Unit> {
    /**
     * The index is fixed when the action is created.
     */
    override fun invoke() = onClick(index)
}
