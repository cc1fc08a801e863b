/*
 * Declares one nullable display-name accessor for implementers; Keep preserves it through
 * shrinking.
 */
package com.velbetia.keeper.ui.pages.mine.resume

import androidx.annotation.Keep

@Keep
interface ISelector {

    fun displayName(): String?
}
