/*
 * Default event handler that ignores every ViewEvent passed to it.
 */
package app.screen

import app.base.ViewEvent

val NoOpEventHandler: (ViewEvent) -> Unit = { _ -> }
