/*
 * Draws an optional Drawable stretched over the whole draw area; a null drawable draws nothing.
 */
package app.exam.ui

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import h0.j

/**
 * Bounds are reset from the current size on every draw, and toInt truncates fractional pixels
 * toward zero.
 */
class DrawableBackgroundDrawer(private val drawable: Drawable?) : (DrawScope) -> Unit { override fun invoke(drawScope: DrawScope) { drawable?.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt()); drawable?.let { drawScope.j(it) } } }
