package app.integral

// Reloads the order detail after the delivery has been delayed
internal suspend fun PointOrderDetailViewModel.DelayDeliveryResult() {
    // Launched as a separate coroutine, so the reload does not hold up the delay handler.
    launch {
        LoadOrderDetailCoroutine()
    }
}
