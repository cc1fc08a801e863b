package app.di;

import components.ComponentMarker;

import managers.ActivityComponentHolder;
import managers.RetainedComponentHolder;

import retained.RetainedComponentMarker;

/**
 * Retained component contract: it builds activity components and provides the lifecycle handle.
 */
public abstract class ViewModelComponentBase implements RetainedComponentMarker, ActivityComponentHolder.ActivityBuilderEntry, RetainedComponentHolder.LifecycleEntry, ComponentMarker {
}
