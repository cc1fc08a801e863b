/*
 * Immutable pairing of the application and retained components, handed to KeyedViewModelFactory
 * through FactoryInputs as the view model scope.
 */
package app.di;

import scope.ComponentScope;

public final class ActivityComponentScope implements ComponentScope {
  public final ApplicationComponentImpl application;

  public final ActivityRetainedComponentImpl activityRetained;

  public ActivityComponentScope(
      ApplicationComponentImpl application,
      ActivityRetainedComponentImpl activityRetained) {
    this.application = application;
    this.activityRetained = activityRetained;
  }
}
