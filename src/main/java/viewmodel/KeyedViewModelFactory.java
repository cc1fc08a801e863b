package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponentScope;
import app.di.SingletonComponentImpl;

import di.KeyedMap;

import java.util.Map;

import javax.inject.Provider;

import scope.ComponentScope;

/**
 * Creates a view model whose class name is a key through the provider of a new view model
 * component; any other class goes to the delegate factory.
 */
public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
    public final Map<String, Boolean> keys;
    public final ViewModelProvider.Factory delegateFactory;
    public final ComponentScope scope;

    public KeyedViewModelFactory(Map<String, Boolean> keys, ViewModelProvider.Factory delegateFactory,
            ComponentScope scope) {
        this.keys = keys;
        this.delegateFactory = delegateFactory;
        this.scope = scope;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        // Matches on Class.getName(), so a nested class must be keyed in its '$' form.
        if (keys.containsKey(modelClass.getName())) {
            return createKeyed(modelClass);
        }
        // Unkeyed classes go to the delegate with the same extras.
        return delegateFactory.create(modelClass, extras);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // createKeyed ignores extras, so a keyed class is built the same way through either
        // overload.
        if (keys.containsKey(modelClass.getName())) {
            return createKeyed(modelClass);
        }
        return delegateFactory.create(modelClass);
    }

    // The key is the class name, Class.getName(), the same string both key maps are built with.
    private <T extends ViewModel> T createKeyed(Class<T> modelClass) {
        // The scope must be an ActivityComponentScope, or this cast throws ClassCastException.
        ActivityComponentScope componentScope = (ActivityComponentScope) scope;
        // A new component is built for every keyed view model created, so two keyed view models
        // share nothing scoped to it.
        ProviderEntry component = new SingletonComponentImpl(componentScope.application,
                componentScope.activityRetained);
        Provider<? extends ViewModel> provider = component.createProviderMap().get(modelClass.getName());
        // A key without a provider means the two maps disagree; this fails at creation rather than
        // returning null.
        if (provider == null) {
            throw new IllegalStateException(
                    "View model " + modelClass.getName() + " has a key but no provider");
        }
        // cast throws ClassCastException if the provider yields a different class than requested.
        return modelClass.cast(provider.get());
    }

    /**
     * Implemented by the view model component: one provider per view model key.
     */
    public interface ProviderEntry {
        KeyedMap<Provider<? extends ViewModel>> createProviderMap();

        Map<Class<?>, Object> getExtras();
    }
}
