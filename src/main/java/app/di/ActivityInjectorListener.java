/*
 * Runs MainActivity injection once the activity's context is ready, by casting its component to
 * MainActivityInjector and calling inject2.
 */
package app.di;

import android.content.Context;

import com.velbetia.keeper.MainActivity;

import listeners.ContextReadyListener;

public final class ActivityInjectorListener implements ContextReadyListener {
    public final MainActivityBase activity;

    public ActivityInjectorListener(MainActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        // The flag is set before inject2 runs, so any later readiness call skips injection
        // entirely.
        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            injector.inject2();
        }
    }
}
