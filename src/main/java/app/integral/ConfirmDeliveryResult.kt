package app.integral

// Reloads the order detail after the delivery has been confirmed
internal suspend fun PointOrderDetailViewModel.ConfirmDeliveryResult() {
    // Launched as a separate coroutine, so the reload does not hold up the confirm handler.
    launch {
        LoadOrderDetailCoroutine()
    }
}
