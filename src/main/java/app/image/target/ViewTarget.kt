/*
 * An image target that also exposes the Android View it is bound to.
 */
package app.image.target

import android.view.View

interface ViewTarget<Z: View>: ImageTarget {
  fun getView(): Z
}
