/*
 * Two-string callback whose invoke does nothing, so any values passed to it are discarded.
 */
package app.resume

object EmptyPairAction : (String, String) -> Unit {
        override fun invoke(p1: String, p2: String) {

        }
    }
