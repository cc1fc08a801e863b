package app.dialog

/**
 * What the upgrade dialog asks of the view model.
 */
sealed class UpgradeEvent {
    /** Download the offered apk. */
    object StartDownload : UpgradeEvent()

    /** Stop a running download and drop the partial file. */
    object Dismiss : UpgradeEvent()
}
