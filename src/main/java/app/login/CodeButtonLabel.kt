package app.login

import ag.f_2
import com.velbetia.keeper.R
import o0.b0_2
import o0.c0_2
import o0.e4_2
import o0.h4_2
import o0.i4_2
import q0.j_2
import y.t1_2

class CodeButtonLabel(private val text: String) : (t1_2, j_2, Int) -> Unit {
    override fun invoke(
        `$this$TextButton`: t1_2,
        `$composer`: j_2,
        `$changed`: Int,
    ) {
        // The label is recomposed unless the composer reports that it can skip.
        if ((`$changed` and 81) != 16 || !`$composer`.t()) {
            `$composer`.e(1318375933)
            // Empty text falls back to the default code-button string resource.
            val t = if (text.isEmpty()) {
                f_2.F(R.string.app_setting_pwd_code_button, `$composer`)
            } else text
            `$composer`.G()

            val style = (`$composer`.u(i4_2.a_5) as h4_2).n
            e4_2.b(
                t, null, (`$composer`.u(c0_2.a_5) as b0_2).n, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, `$composer`, 0, 0, 65530
            )
        } else {
            `$composer`.w()
        }
    }
}
