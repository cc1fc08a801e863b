package app.screens

import android.os.Build
import com.velbetia.keeper.api.bean.train.TrainInfo
import q0.j_2
import records.TrainDetailPage
import s.l_2
import x4.f_2
import x4.m0_2

/**
 * Training detail route, reading "projectId" and a serialized TrainInfo.
 */
class TrainDetailRouteContent(
    private val navController: m0_2
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        val arguments = p2.a()
        val projectId =  arguments
            ?.getInt("projectId") ?: 0
        val arguments2 = p2.a()
        val data = arguments2?.let {
            // API 33 and above use the typed getSerializable overload.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("data", TrainInfo::class.java)
            } else {
                val serializable = it.getSerializable("data")
                serializable as? TrainInfo
            }
        }
        // Missing or mistyped data draws nothing, even with a valid projectId.
        if (data != null) {
            TrainDetailPage.show(
                navController,
                data,
                projectId,
                null,
                p3,
                72,
                8
            )
        }
    }
}
