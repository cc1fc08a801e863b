package managers;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentBuilder;

import retention.LifecycleHandle;

/**
 * Keeps the activity-retained component in a view model of the activity, so it outlives
 * configuration changes.
 */
public final class RetainedComponentHolder {
    public final ComponentActivity activity;
    public final Context factoryContext;
    public volatile Object component;
    public final Object componentLock = new Object();

    public RetainedComponentHolder(ComponentActivity activity) {
        this.activity = activity;
        this.factoryContext = activity;
    }

    /**
     * The field caches the component for this holder. A recreated activity gets a new holder, but
     * it reads the same component back from the view model store.
     */
    public Object getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The factory runs only on the first get for this activity's store. Later gets
                    // return the stored HolderViewModel.
                    component = new ViewModelProvider(activity, new HolderViewModelFactory(factoryContext))
                            .get(HolderViewModel.class).component;
                }
            }
        }
        return component;
    }

    /**
     * Implemented by the application component, which hands out what a new retained component is
     * built from.
     */
    public interface RetainedBuilderEntry {
        /**
         * Gives the builder whose application becomes the new retained component.
         */
        ActivityComponentBuilder newActivityBuilder();
    }

    /**
     * Implemented by the retained component, which provides its lifecycle handle.
     */
    public interface LifecycleEntry {
        LifecycleHandle provideViewModel();
    }

    /**
     * Holds the retained component and its saved state across configuration changes.
     */
    public static final class HolderViewModel extends ViewModel {
        /**
         * Set once at creation and never replaced, so every holder reading this view model sees
         * the same component.
         */
        public final Object component;
        public final SavedStateHolder savedStateHolder;

        public HolderViewModel(Object component, SavedStateHolder savedStateHolder) {
            this.component = component;
            this.savedStateHolder = savedStateHolder;
        }
    }
}
