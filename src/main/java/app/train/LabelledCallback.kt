/*
 * Callback that ignores its v0_2 argument and passes the fixed label to onClick.
 */
package app.train

import h0.v0_2

class LabelledCallback(val label: String, val onClick: (String) -> Unit) : (v0_2) -> Unit {
    override fun invoke(scope: v0_2) {
        onClick(label)
    }
}
