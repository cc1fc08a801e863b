package app.login

import dialog.simpleTopAppBar
import o0.e4_2
import q0.j_2
import y.t1_2
import y0.a_2

internal object LoginComposables {
    val exitPageContent = a_2(
        -200520466,
        { composer: j_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.w()
            } else {
                simpleTopAppBar(null, 0.0f, "", ExitAppAction, composer, 3504, 1)
            }
        },
        false,
    )

    val loginButtonContent = a_2(
        898614650,
        { _: t1_2, composer: j_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.w()
            } else {
                // Same call shape as the one-click button; only the label text differs.
                e4_2.b("登录", null, 0L, q1.c_2.B(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3078, 0, 131062)
            }
        },
        false,
    )

    val oneClickLoginButtonContent = a_2(
        -1336864057,
        { _: t1_2, composer: j_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.t()) {
                composer.w()
            } else {
                e4_2.b("本机号码一键登录", null, 0L, q1.c_2.B(16), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
        },
        false,
    )
}
