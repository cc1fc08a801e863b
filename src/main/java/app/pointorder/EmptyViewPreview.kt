/*
 * A composable that renders EmptyOrderView with no arguments and nothing else.
 */
package app.pointorder

import androidx.compose.runtime.Composable

@Composable
fun EmptyViewPreview() = EmptyOrderView()
