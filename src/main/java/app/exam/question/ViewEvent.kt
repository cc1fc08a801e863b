/*
 * Closed set of view events. The data subclasses carry question ids, a page index, a font scale or
 * a picked key, and the four objects are singletons without data.
 */
package app.exam.question

sealed class ViewEvent {
    data class Collect(val qId: Int) : ViewEvent()
    data class LoadPage(val index: Int, val qId: Int) : ViewEvent()
    data class FontType(val scale: Float) : ViewEvent()
    data class Reset(val qId: Int) : ViewEvent()
    data class PickKey(val qId: Int, val key: String) : ViewEvent()
    data class SaveCurrentQId(val qId: Int) : ViewEvent()
    object IdleEvent : ViewEvent()
    object DismissEvent : ViewEvent()
    object BackEvent : ViewEvent()
    object RefreshEvent : ViewEvent()
}
