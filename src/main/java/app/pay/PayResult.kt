package app.pay

/**
 * Outcome of a payment, passed to [PayListener].
 */
enum class PayResult {
    SUCCESS,
    FAILED,
    /**
     * CANCEL is a separate outcome from FAILED, so listeners can tell a cancel from an error.
     */
    CANCEL,
}
