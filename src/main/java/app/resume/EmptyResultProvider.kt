/*
 * No-op `() -> Unit`, usable where a callback is required but nothing should happen.
 */
package app.resume

val EmptyResultProvider: () -> Unit = {}
