/*
 * A State<Boolean> whose value is fixed when it is built.
 */
package app.text

import androidx.compose.runtime.State

internal class ConstantState(
    override val value: Boolean
) : State<Boolean>
