package app.job.ui

import x4.p0_2

/**
 * Stateless callback that sets the passed builder's b to true.
 */
internal object NavOptionsSave: (p0_2) -> Unit {
	override fun invoke(builder: p0_2) {
		builder.b = true
	}
}
