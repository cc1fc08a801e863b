/*
 * Re-reads one item's status after a single request and ignores the boolean it is given.
 */
package app.permission

class PermissionRefresher(
    val entry: PermissionItem,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        entry.statusState.value = entry.checkStatus()
    }
}
