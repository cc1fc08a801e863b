/*
 * Closed set of events whose only case, Switch, carries an integer aId.
 */
package training.apply

sealed class SchoolDetailEvent {
    data class Switch(val aId: Int) : SchoolDetailEvent()
}
