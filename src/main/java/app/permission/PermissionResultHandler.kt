/*
 * Handles a multi-permission result. It refreshes each matching item's status from the system and
 * then passes the raw map on to onResult.
 */
package app.permission

class PermissionResultHandler(
    val owner: PermissionState,
    val onResult: (Map<String, Boolean>) -> Unit,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(permissionsResult: Map<String, Boolean>) {
        permissionsResult.keys.forEach { key ->
            owner.permissions.find { it.permission == key }?.let { entry ->
                permissionsResult[key]?.let {
                    entry.statusState.value = entry.checkStatus()
                }
            }
        }
        onResult(permissionsResult)
    }
}
