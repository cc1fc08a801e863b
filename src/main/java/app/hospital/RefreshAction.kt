package app.hospital

import kotlin.jvm.internal.Lambda

/**
 * Delegates the refresh to the stored controller.
 */
class RefreshAction(
    @JvmField val refreshController: x4.i_2,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        refreshController.m()
    }
}
