/*
 * Abstract singleton component type exposing the keyed view model provider entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import viewmodel.KeyedViewModelFactory;

public abstract class SingletonComponentBase implements KeyedViewModelFactory.ProviderEntry, GeneratedComponent {
}
