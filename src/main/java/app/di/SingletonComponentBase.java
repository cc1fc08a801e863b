package app.di;

import components.ComponentMarker;

import viewmodel.KeyedViewModelFactory;

/**
 * Supplies the provider map that the keyed view model factory uses.
 */
public abstract class SingletonComponentBase implements KeyedViewModelFactory.ProviderEntry, ComponentMarker {
}
