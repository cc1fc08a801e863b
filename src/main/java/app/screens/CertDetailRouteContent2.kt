package app.screens

import android.os.Build
import com.velbetia.keeper.api.bean.cert.CertInfo
import q0.j_2
import records.CertDetailPage
import s.l_2
import x4.f_2
import x4.m0_2

/**
 * Certificate detail route, reading a serialized CertInfo from the "data" argument.
 */
class CertDetailRouteContent2(
    private val navController: m0_2
) : Function4<l_2, f_2, j_2, Int, Unit> {

    override fun invoke(p1: l_2, p2: f_2, p3: j_2, p4: Int) {
        val arguments = p2.a()
        val data = arguments?.let {
            // API 33 and above use the typed getSerializable overload; older versions use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("data", CertInfo::class.java)
            } else {
                val serializable = it.getSerializable("data")
                // A value of another type yields null instead of a cast exception.
                serializable as? CertInfo
            }
        }
        // Missing or mistyped data draws nothing.
        if (data != null) {
            CertDetailPage.show(
                navController,
                data,
                null,
                p3,
                72,
                4
            )
        }
    }
}
