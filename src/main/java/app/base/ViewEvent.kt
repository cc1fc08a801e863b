package app.base

/**
 * Set of signals that can be emitted from a [BaseViewModel] to the UI layer - for example
 * showing a toast.
 */
sealed class ViewEvent {
    /**
     * Argument-free signals are data objects, so each has one instance and a readable toString.
     */
    data object BackEvent : ViewEvent()

    data object RefreshEvent : ViewEvent()

    data object RetryEvent : ViewEvent()

    data object DismissEvent : ViewEvent()

    data object ConfirmEvent : ViewEvent()

    data object CancelEvent : ViewEvent()

    data object NextEvent : ViewEvent()

    data object FinishEvent : ViewEvent()

    data object ResumeChangedEvent : ViewEvent()

    data object ResetEvent : ViewEvent()

    /**
     * Renders an informational toast message with an optional [msg] payload.
     */
    data class ShowToast(val msg: String? = "") : ViewEvent()
}
