package training.apply

/**
 * 培训详情页Banner数据
 */
internal fun ApplyPayViewModel.getTrainDetailAd() {
    launch {
        // The response replaces the banner data in state with a copy, leaving the other fields as
        // they were.
        call({
            server.getTrainDetailAd()
        }, success = {
            setState(getState().copy(trainAd = it))
        })
    }
}
