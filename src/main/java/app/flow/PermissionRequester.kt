package app.flow

/**
 * Asks for a runtime permission: whether it is granted, and the request when it is not.
 */
interface PermissionRequester {
    fun isGranted(): Boolean
    /**
     * This only starts the request; the outcome is not returned from here.
     */
    fun request()
}
