/*
 * Wraps a no-argument callback so that invoking the adapter forwards to it.
 */
package app.hospital

class UnitCallbackAdapter(
    private val callback: () -> kotlin.Unit
) : () -> kotlin.Unit {

    override fun invoke() {
        callback()
    }
}
