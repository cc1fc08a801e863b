/*
 * Holds the application component from which an activity component is built.
 */
package app.di;

public final class ActivityComponentBuilder {
    public final ApplicationComponentImpl application;

    public ActivityComponentBuilder(
            ApplicationComponentImpl application) {
        this.application = application;
    }
}
