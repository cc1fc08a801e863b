/*
 * Reads the current payIndex from the pay view state on each call.
 */
package app.train

import training.apply.CertPayViewState

class FieldGetterLambda(private val model: CertPayViewState) : () -> Int {
    override fun invoke(): Int = model.payIndex
}
