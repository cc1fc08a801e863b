/*
 * Base for MainActivity that creates its component holder lazily and at most once, builds the
 * default view model factory from the component's keys and scope, and links the activity to a
 * retained saved-state holder. The constructor registers an ActivityInjectorListener that injects
 * once the context is ready; onCreate fills the holder's creation extras and onDestroy clears
 * them.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import entry.EntryPointLookup;

import java.util.Map;
import java.util.Objects;

import managers.ActivityComponentHolder;
import managers.HolderViewModelFactory;
import managers.RetainedComponentHolder;
import managers.SavedStateHolder;

import scope.ComponentScope;

import viewmodel.FactoryInputs;
import viewmodel.FactoryInputsEntry;
import viewmodel.KeyedViewModelFactory;

public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager {
    public SavedStateHolder savedStateHolder;
    /**
     * volatile so that the unlocked null check in the double-checked locking below sees a fully
     * constructed holder once another thread has set it.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new ActivityInjectorListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        // Looks up this activity's component entry point; its viewModelFactory supplies the
        // class-name keys and the scope for the keyed factory.
        FactoryInputs factoryInputs = ((FactoryInputsEntry) EntryPointLookup.lookup(FactoryInputsEntry.class, this)).viewModelFactory();
        Objects.requireNonNull(factoryInputs);
        Objects.requireNonNull(defaultProviderFactory);
        ComponentScope scope = factoryInputs.scope;
        Map viewModelKeys = factoryInputs.keys;
        return new KeyedViewModelFactory(viewModelKeys, defaultProviderFactory, scope);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application implementing GeneratedComponentManager, such as ApplicationBase,
        // gets this setup; otherwise savedStateHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentHolder(this);
                    }
                }
            }
            RetainedComponentHolder retainedHolder = componentManager.retainedHolder;
            ComponentActivity owner = retainedHolder.activity;
            // ViewModelProvider returns the same HolderViewModel for the same owner's store, so
            // the saved-state holder outlives configuration changes.
            savedStateHolder = new ViewModelProvider(owner,
                    new HolderViewModelFactory(retainedHolder.factoryContext)).get(RetainedComponentHolder.HolderViewModel.class).savedStateHolder;
            // Extras are set only when absent, keeping values a retained holder already has.
            if (savedStateHolder.extras == null) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the retained setup; the check avoids a NullPointerException.
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }
}
