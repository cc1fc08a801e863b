/*
 * Abstract application component type exposing ApplicationComponent and the retained-component
 * builder entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import managers.RetainedComponentHolder;

public abstract class ApplicationComponentBase implements ApplicationComponent, RetainedComponentHolder.RetainedBuilderEntry, GeneratedComponent {
}
