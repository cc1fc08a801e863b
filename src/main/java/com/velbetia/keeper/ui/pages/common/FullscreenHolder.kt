/*
 * Provides a black-backgrounded FrameLayout whose own touch handling claims every event, so
 * touches that reach it go no further to views behind it.
 */
package com.velbetia.keeper.ui.pages.common

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.widget.FrameLayout

class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
    init {
        // The theme-aware getColor exists only from API 23, so older versions use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black, getContext().getTheme()))
        } else {
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black))
        }
    }

    override fun onTouchEvent(evt: MotionEvent): Boolean {
        return true
    }
}
