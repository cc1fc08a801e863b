/*
 * A shared callback that does nothing, for slots that need a handler.
 */
package app.job.ui

val NoOpAction: () -> Unit = {}
