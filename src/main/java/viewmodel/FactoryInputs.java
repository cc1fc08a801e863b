package viewmodel;

import java.util.Map;

import scope.ComponentScope;

/**
 * The view model keys of an activity and the scope its keyed view models are created in.
 */
public final class FactoryInputs {
    /**
     * Keys are view model class names; KeyedViewModelFactory only calls containsKey and never
     * reads the values.
     */
    public final Map<String, Boolean> keys;
    public final ComponentScope scope;

    public FactoryInputs(Map<String, Boolean> keys, ComponentScope scope) {
        this.keys = keys;
        this.scope = scope;
    }
}
