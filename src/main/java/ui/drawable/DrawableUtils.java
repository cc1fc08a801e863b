/*
 * Helpers for composing and tinting drawables and for editing state sets. insetDrawable stacks two
 * drawables and sizes the top one to fit inside the bottom one. tintDrawable and applyTint tint
 * through TintCompat, with a color-filter path on API 21. addCheckedState makes sure a state set
 * carries state_checked.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.n_2;

import java.util.Arrays;

import tint.TintCompat;

public final class DrawableUtils {
    public static Drawable insetDrawable(Drawable drawable, Drawable insetDrawable) {
        // Either input may be null: the other one is returned as is, and the result is null only
        // when both are null.
        if (drawable == null) {
            return insetDrawable;
        }
        if (insetDrawable == null) {
            return drawable;
        }
        LayerDrawable done = new LayerDrawable(new Drawable[] {drawable, insetDrawable});
        int insetLeft;
        int insetRight;
        // the top layer is shrunk to fit the bottom one, keeping its aspect ratio
        if (insetDrawable.getIntrinsicWidth() == -1 || insetDrawable.getIntrinsicHeight() == -1) {
            // A value of -1 means the top drawable has no intrinsic size, so it takes the bottom
            // drawable's full size.
            insetLeft = drawable.getIntrinsicWidth();
            insetRight = drawable.getIntrinsicHeight();
        } else if (insetDrawable.getIntrinsicWidth() <= drawable.getIntrinsicWidth()
                && insetDrawable.getIntrinsicHeight() <= drawable.getIntrinsicHeight()) {
            // The top drawable already fits, so it keeps its own size; insetLeft and insetRight
            // hold the target width and height.
            insetLeft = insetDrawable.getIntrinsicWidth();
            insetRight = insetDrawable.getIntrinsicHeight();
        } else {
            float ratio = (float) insetDrawable.getIntrinsicWidth()
                    / insetDrawable.getIntrinsicHeight();
            float dRatio = (float) drawable.getIntrinsicWidth()
                    / drawable.getIntrinsicHeight();
            // Example: with a 100x50 bottom (ratio 2), a 200x50 top (ratio 4) becomes 100 wide and
            // 25 high. A 60x120 top (ratio 0.5) is bound by height instead and becomes 50 high and
            // 25 wide.
            if (ratio >= dRatio) {
                insetLeft = drawable.getIntrinsicWidth();
                insetRight = (int) (insetLeft / ratio);
            } else {
                insetRight = drawable.getIntrinsicHeight();
                insetLeft = (int) (insetRight * ratio);
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            m_2.g(done, insetLeft, insetRight);
            n_2.d(done);
        } else {
            // Equal insets center the top layer. With a 100x50 bottom and a 100x25 target, insetH
            // is 0 and insetV is 12 after integer division.
            int insetH = (drawable.getIntrinsicWidth() - insetLeft) / 2;
            int insetV = (drawable.getIntrinsicHeight() - insetRight) / 2;
            done.setLayerInset(1, insetH, insetV, insetH, insetV);
        }
        return done;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode, boolean shouldMutate) {
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            // The result may be a new wrapper, so callers must use the returned drawable. mutate
            // keeps the change off other drawables that share its state.
            drawable = TintCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                TintCompat.Impl.setTintMode(drawable, tintMode);
            }
        } else {
            if (shouldMutate) {
                drawable.mutate();
            }
        }
        return drawable;
    }

    public static int[] addCheckedState(int[] stateSet) {
        // Scans left to right. An existing state_checked returns the input untouched. The first 0
        // slot is filled in a clone, so the caller's array is unchanged: {x, 0} becomes {x,
        // state_checked}.
        for (int i = 0; i < stateSet.length; i++) {
            if (stateSet[i] == android.R.attr.state_checked) {
                return stateSet;
            }
            if (stateSet[i] == 0) {
                stateSet = stateSet.clone();
                stateSet[i] = android.R.attr.state_checked;
                return stateSet;
            }
        }
        // With no 0 slot, the array grows by one, so an empty set becomes {state_checked}.
        int[] newStates = Arrays.copyOf(stateSet, stateSet.length + 1);
        newStates[newStates.length - 1] = android.R.attr.state_checked;
        return newStates;
    }

    public static void applyTint(Drawable drawable, int color) {
        // Color 0 clears the tint or color filter instead of applying one.
        boolean needColorFilter = color != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (needColorFilter) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (needColorFilter) {
                TintCompat.Impl.setTint(drawable, color);
            } else {
                TintCompat.Impl.setTintList(drawable, null);
            }
        }
    }
}
