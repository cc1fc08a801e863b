/*
 * Holds fixed composable pieces for the resume flow: the submit and back-home button labels, each
 * wrapped once in a ComposableLambda under its own key, and a page body that shows
 * PostDetailScreen with a NavController2 built from the current context.
 */
package app.job.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.navigation.NavController2

object ResumeComposables {

    val submitButton: ComposableLambda = composableLambdaInstance(546632638, false, SubmitButtonContent)

    val backHomeButton: ComposableLambda = composableLambdaInstance(-433492953, false, BackHomeButtonContent)

    object SubmitButtonContent : @Composable RowScope.() -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(text = "提交", fontSize = 16.sp)
        }
    }

    object BackHomeButtonContent : @Composable RowScope.() -> Unit {

        @Composable
        override fun invoke(scope: RowScope) {
            Text(text = "返回首页", fontSize = 16.sp)
        }
    }

    class ResumePageContent : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // A new NavController2 is built on every recomposition of this body.
            PostDetailScreen(NavController2(LocalContext.current))
        }
    }
}
