/*
 * Private composable whose body is one call to y.h_2.a, passing a modifier with a background.
 */
package app.resume

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable

@Composable
private fun ResumeSpacerContent() {
    y.h_2.a(androidx.compose.foundation.layout.c_2.a.d().background(i1.v_2.i))
}
