/*
 * Click callback that does nothing when invoked.
 */
package app.job.ui

internal object NoOpLambda : Function0<Unit> {
  override fun invoke() {
  }
}
