/*
 * A composable that renders TopBar with no arguments and nothing else.
 */
package app.pointorder

import androidx.compose.runtime.Composable

@Composable
fun TopBarPreview() = TopBar()
