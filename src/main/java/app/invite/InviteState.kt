/*
 * Immutable snapshot of loaded share info and its rendered QR bitmap.
 */
package app.invite

import android.graphics.Bitmap
import com.velbetia.keeper.api.bean.share.ShareInfo

data class InviteState(
    val shareInfo: ShareInfo? = null,
    val qrCode: Bitmap? = null
)
