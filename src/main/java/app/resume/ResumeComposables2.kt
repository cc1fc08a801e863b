/*
 * Provides fixed composable entry points. Four singleton objects each render one resume form from
 * `invoke`, passing empty callbacks. Two row-scoped lambdas give the confirm and cancel button
 * labels, which share the same font size and weight arguments.
 */
package app.resume

import androidx.compose.runtime.Composable
import o0.Text
import y.RowScope

object ResumeComposables2 {

    object ToolbarContent {
        @Composable
        operator fun invoke() {
            // The two null arguments and the provider returning null mean this call site passes no
            // data into the form.
            ResumeEditScreens.ResumeEditForm(null, null, {_,_ ->}, {}, {null})
        }
    }

    object FormContent {
        @Composable
        operator fun invoke() {
            JobIntentionForm({ _, _ -> }, {}, {})
        }
    }

    object ListContent {
        @Composable
        operator fun invoke() {
            WorkExperienceEditForm({_,_ -> }, {}, {})
        }
    }

    object FooterContent {
        @Composable
        operator fun invoke() {
            CertificateScreens.CertificateEditForm({}, {}, {})
        }
    }

    @JvmField
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "确认",
            fontSize = q1.c_2.B(16),
            fontWeight = k2.q_2.f
        )
    }

    @JvmField
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            fontSize = q1.c_2.B(16),
            fontWeight = k2.q_2.f
        )
    }
}
