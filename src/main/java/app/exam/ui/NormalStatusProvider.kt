/*
 * Maps any string to InfoErrorView.Status.normal without reading it, so a caller that needs a
 * status lookup always gets the normal state.
 */
package app.exam.ui

import app.base.InfoErrorView

class NormalStatusProvider : (String) -> InfoErrorView.Status {
    override fun invoke(p1: String) : InfoErrorView.Status {
        return InfoErrorView.Status.normal
    }
    companion object {
        val INSTANCE : NormalStatusProvider = NormalStatusProvider()
    }
}
