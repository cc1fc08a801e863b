/*
 * Click callback that forwards its captured page index to the optional page-click listener.
 */
package app.screen

import kotlin.jvm.internal.Ref

internal class PageClickHandler(
    private val onPageClick: Function1<Int, Unit>?,
    private val pageRef: Ref.ObjectRef<Int>
) : Function0<Unit> {
    override operator fun invoke() {
        onPageClick?.invoke(pageRef.element)
    }
}
