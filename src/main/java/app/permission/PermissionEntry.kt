/*
 * Read-only view of one permission: its name and current status.
 */
package app.permission

interface PermissionEntry {
    fun status(): PermissionStatus
    fun permission(): String
}
