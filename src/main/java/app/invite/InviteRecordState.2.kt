package app.invite

/**
 * Null lists mean not loaded yet, as distinct from empty.
 */
data class InviteRecordState(
    val banners: List<Banner>? = null,
    val refreshingInvites: Boolean = false,
    val inviteRecords: List<PointRecordInvite>? = null,
    val refreshingConsumes: Boolean = false,
    val consumeRecords: List<PointRecordInvite>? = null,
)
