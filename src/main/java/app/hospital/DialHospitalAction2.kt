package app.hospital

import android.content.ActivityNotFoundException
import android.content.Context
import com.blankj.utilcode.util.IntentUtils
import app.hospital.physical.HospitalViewModel
import app.util.AppLogger

// 拨打医院电话
fun DialHospitalAction2(viewModel: HospitalViewModel, context: Context): () -> Unit = {
    val number = viewModel.getState().hospitalInfo?.telephone
    number?.let { num ->
        try {
            // 启动系统拨号界面
            context.startActivity(IntentUtils.getDialIntent(num))
        } catch (e: ActivityNotFoundException) {
            // 处理没有拨号应用的情况
            AppLogger.e("ContentValues", e.stackTraceToString())
        }
    }
}
