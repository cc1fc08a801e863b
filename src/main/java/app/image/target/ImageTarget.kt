/*
 * Callbacks an image load reports to its target: start, failure with an optional error drawable,
 * and success.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface ImageTarget {

  /**
   * View资源加载
   */
  fun onLoadStarted(): Unit

  /**
   * 加载失败回调
   */
  fun onLoadFailed(errorDrawable: Drawable?): Unit

  /**
   * 加载成功回调
   */
  fun onSuccess()
}
