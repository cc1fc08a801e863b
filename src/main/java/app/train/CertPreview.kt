/*
 * Renders CertPayPage with a hard-coded CertInfo, and passes as its first argument whatever
 * x4.m0_2 returns for the current context.
 */
package app.train

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.velbetia.keeper.api.bean.cert.CertInfo

internal object CertPreview {
    @Composable
    operator fun invoke() {
        // The CertInfo values are positional, and the last four arguments are null.
        CertPayPage(
            x4.m0_2(LocalContext.current),
            CertInfo(
                10,
                "2013-12-23",
                "",
                "",
                102300,
                80,
                "",
                "",
                1,
                0,
                "",
                1,
                "",
                "13000000000",
                100,
                "2013-12-23",
                null,
                null,
                null,
                null,
            ),
        )
    }
}
