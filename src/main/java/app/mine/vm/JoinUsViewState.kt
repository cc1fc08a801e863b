/*
 * Immutable snapshot of the join form; submitResult starts false.
 */
package app.mine.vm

data class JoinUsViewState(
    val appellation: String = "",
    val institutionType: ContactType = ContactType.School,
    val telephone: String = "",
    val submitResult: Boolean = false
)
