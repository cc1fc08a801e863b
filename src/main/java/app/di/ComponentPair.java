/*
 * Immutable pair of application and retained components, returned by
 * ActivityRetainedComponentImpl.newBuilder with the retained component itself.
 */
package app.di;

public final class ComponentPair {
    public final ApplicationComponentImpl application;
    public final ActivityRetainedComponentImpl activityRetained;

    public ComponentPair(ApplicationComponentImpl application,
            ActivityRetainedComponentImpl activityRetained) {
        this.application = application;
        this.activityRetained = activityRetained;
    }
}
