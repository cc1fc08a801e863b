/*
 * Abstract retained component type that combines the activity-builder and lifecycle entry points;
 * ActivityRetainedComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;

public abstract class ViewModelComponentBase implements ActivityRetainedComponent, ActivityComponentHolder.ActivityBuilderEntry, RetainedComponentHolder.LifecycleEntry, GeneratedComponent {
}
