/*
 * Application base that supplies an ApplicationComponentImpl through ApplicationComponentHolder
 * and, on the first onCreate, runs the component's initialize before the framework's own onCreate.
 */
package app.di;

import android.app.Application;

import com.velbetia.keeper.MyApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import managers.ApplicationComponentHolder;

public abstract class ApplicationBase extends Application implements GeneratedComponentManager {
    public final ApplicationComponentHolder componentManager = new ApplicationComponentHolder(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponentImpl();
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.getComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits initialization to one run per application object; it is set
        // before initialize, so a repeated onCreate skips the block.
        if (!injected) {
            injected = true;
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            MyApplication application = (MyApplication) this;
            component.initialize();
        }
        super.onCreate();
    }
}
