/*
 * Runs PrivacyActivity injection once the activity's context is ready, by casting its component to
 * PrivacyActivityInjector and calling inject.
 */
package app.di;

import android.content.Context;

import com.velbetia.keeper.PrivacyActivity;

import listeners.ContextReadyListener;

public final class PrivacyActivityInjectorListener implements ContextReadyListener {
    public final PrivacyActivityBase activity;

    public PrivacyActivityInjectorListener(PrivacyActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        // Setting the flag before inject means repeated readiness callbacks never inject twice.
        if (!activity.injected) {
            activity.injected = true;
            PrivacyActivityInjector injector = (PrivacyActivityInjector) activity.generatedComponent();
            PrivacyActivity privacyActivity = (PrivacyActivity) activity;
            injector.inject();
        }
    }
}
