package viewmodel;

import di.KeyedMap;

import scope.ComponentScope;

/**
 * Implemented by the activity component: the view model keys and the scope to create them in.
 */
public interface ViewModelKeysEntry {
    /**
     * Keys are view model class names, as KeyedViewModelFactory matches them.
     */
    KeyedMap<Boolean> getViewModelKeys();

    ComponentScope activityComponent();
}
