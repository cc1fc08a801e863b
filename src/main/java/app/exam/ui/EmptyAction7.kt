/*
 * Shared callback that does nothing when invoked.
 */
package app.exam.ui

val EmptyAction7: () -> Unit = { }
