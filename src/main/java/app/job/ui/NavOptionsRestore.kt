/*
 * Builder callback that sets b to true on the builder it is given.
 */
package app.job.ui

import x4.p0_2

internal object NavOptionsRestore: (p0_2) -> Unit {
	override fun invoke(builder: p0_2) {
		builder.b = true
	}
}
