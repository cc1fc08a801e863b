package app.hospital

import android.content.Context
import androidx.compose.runtime.Composable
import com.velbetia.keeper.api.bean.physical.PhysicalInfo

/**
 * One entry of the physical exam list: the same card as PhysicalItemContent, but a tap hands the
 * item to [onItemClick] (PhysicalInfoClickAction) and the hospital name comes from the item itself.
 */
@Composable
fun PhysicalDetailContent(onItemClick: (PhysicalInfo) -> Unit, info: PhysicalInfo, context: Context) =
    PhysicalItemContent(PhysicalInfoClickAction(onItemClick, info), info.hospitalName ?: "", info, context)
