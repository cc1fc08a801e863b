/*
 * Returns a handler that starts a dial intent for the train info's telephone, and does nothing
 * when the train info or its telephone is null.
 */
package mb

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.IntentUtils
import training.apply.ApplyDetailViewState

/** 拨打电话 */
@Composable
internal fun DialTrainPhone(
    trainState: ApplyDetailViewState,
    context: Context
): () -> Unit = {
    val trainInfo = trainState.trainInfo
    trainInfo?.telephone?.let { phone ->
        try {
            context.startActivity(IntentUtils.getDialIntent(phone))
        } catch (e: ActivityNotFoundException) {
            // If no activity can handle the dial intent, the error is printed and nothing else
            // happens.
            e.printStackTrace()
        }
    }
}
