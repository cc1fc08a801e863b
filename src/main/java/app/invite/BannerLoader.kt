package app.invite

class BannerLoader(
    private val vm: InviteRecordViewModel
) {

    /**
     * Null banners are stored as an empty list, so the banner field is never null.
     */
    suspend operator fun invoke() {
        val response = vm.call { getInvitationBanners() }
        vm.serviceHandle(response) { list ->
            vm.state.value = vm.state.value.copy(banners = list ?: emptyList())
        }
    }
}
