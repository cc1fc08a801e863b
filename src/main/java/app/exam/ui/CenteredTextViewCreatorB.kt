/*
 * Creates a TextView for a given Context whose text is vertically centered and whose size wraps
 * its content, with one shared instance in the companion for passing as a (Context) -> TextView
 * factory.
 */
package app.exam.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class CenteredTextViewCreatorB : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    companion object {
        val INSTANCE : CenteredTextViewCreatorB = CenteredTextViewCreatorB()
    }
}
