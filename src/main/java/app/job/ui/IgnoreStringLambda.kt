/*
 * String callback that discards its argument and does nothing.
 */
package app.job.ui

internal object IgnoreStringLambda : Function1<String, Unit> {
  override fun invoke(it: String) {
  }
}
