/*
 * Abstract activity component type that joins both activity injectors with the two view model
 * entry points.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import viewmodel.FactoryInputsEntry;
import viewmodel.ViewModelKeysEntry;

public abstract class ActivityComponentBase implements MainActivityInjector, PrivacyActivityInjector, FactoryInputsEntry, ViewModelKeysEntry, GeneratedComponent {
}
