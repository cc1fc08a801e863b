/*
 * Renders one message as a list row, with a type-specific icon and unread dot on the left and a
 * title and time line above the HTML content. The message type picks both the title and the icon.
 * Types 1 and 2 have their own, and every other value, unknown ones included, falls to the third.
 * Taps go to action objects built from the message and the view model.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mine.vm.MessageViewModel
import app.theme.SecondaryFontWeight
import app.theme.primaryText
import app.theme.secondaryText
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.msg.MsgInfo

/**
 * Holds one message and its view model. MessageItemWrapper builds a fresh instance each time its
 * own invoke runs, so nothing here survives recomposition.
 */
class MessageItemContent(
    private val msgInfo: MsgInfo,
    private val onItemClick: MessageViewModel
) {
    /**
     * Because invoke is composable, callers must construct the object and call it inside
     * composition, as MessageItemContent(msgInfo, vm)().
     */
    @Composable
    operator fun invoke() {
        // The title comes from the type, not from the message text. For example, type 2 shows
        // 系统提醒, while type 0 or 5 shows 操作提醒.
        val title = when (msgInfo.type) {
            1 -> "系统消息"
            2 -> "系统提醒"
            else -> "操作提醒"
        }
        // The whole row is clickable and runs MarkMessageReadAction. The content gets its own
        // MessageClickAction, built from the same message and view model.
        Row(
            modifier = Modifier
                .clickable(onClick = MarkMessageReadAction(msgInfo, onItemClick))
                .padding(11.dp)
        ) {
            // The 53dp box stacks the icon and the dot. The image fills the box first, and TopEnd
            // alignment then puts the 9dp dot over the icon's top-right corner.
            Box(
                modifier = Modifier.size(53.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // This uses the same type mapping as the title, so any type other than 1 or 2 gets
                // the operate icon.
                val icon = when (msgInfo.type) {
                    1 -> R.mipmap.ic_msg_sys
                    2 -> R.mipmap.ic_msg_sys_notify
                    else -> R.mipmap.ic_msg_operate
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize()
                )
                // 未读红点
                if (!msgInfo.isRead) {
                    // The dot is drawn only while isRead is false, so a read message shows just
                    // the icon.
                    Box(modifier = Modifier.size(9.dp).background(Color.Red, CircleShape))
                }
            }
            // The 6dp start padding sets the text column apart from the icon box.
            Column(modifier = Modifier.padding(start = 6.dp)) {
                // 标题与时间
                Row {
                    // weight(1f) gives the title all the width left over, which pushes the time
                    // text to the row's end at its natural width.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // timeShow is shown as given, with no formatting done here.
                    Text(
                        text = msgInfo.timeShow,
                        color = MaterialTheme.colorScheme.secondaryText,
                        fontSize = 13.sp,
                        fontWeight = SecondaryFontWeight
                    )
                }
                // This leaves a 3dp gap between the title row and the content text.
                Spacer(modifier = Modifier.size(3.dp))
                // The content is HTML; a tap on it marks the message read like the row does.
                Text(
                    text = AnnotatedString.fromHtml(msgInfo.content),
                    modifier = Modifier.clickable(onClick = MessageClickAction(msgInfo, onItemClick)),
                    fontSize = 13.sp
                )
            }
        }
    }
}
