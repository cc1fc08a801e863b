/*
 * Drives a TabLayout's horizontal scroll from an integer animation, moving to each animated value
 * with a vertical offset of zero.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; any other type throws ClassCastException here.
        int value = ((Integer) animator.getAnimatedValue()).intValue();
        tabLayout.scrollTo(value, 0);
    }
}
