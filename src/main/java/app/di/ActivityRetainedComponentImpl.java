/*
 * Retained component whose provideViewModel returns LifecycleHandle values from a provider built
 * once in the constructor and wrapped in CachingSource; newBuilder pairs it with the application
 * component.
 */
package app.di;

import di.CachingSource;

import javax.inject.Provider;

import retention.LifecycleHandle;

import viewmodel.RetainedState;

public final class ActivityRetainedComponentImpl extends ViewModelComponentBase {
  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
  public final ApplicationComponentImpl application;
  public Provider<LifecycleHandle> savedStateHandleHolderProvider;

  public ActivityRetainedComponentImpl(
      ApplicationComponentImpl application) {
    this.application = application;
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider<>();
    // Viewed as a plain Provider so the CachingSource test below can run; a new
    // ViewModelFactoryProvider is never a CachingSource, so the wrapping branch is always taken.
    Provider source = factoryProvider;
    Object uninitialized = CachingSource.UNINITIALIZED;
    // Wrap the provider so it hands out a single cached instance.
    savedStateHandleHolderProvider = !(source instanceof CachingSource) ? new CachingSource<>(factoryProvider) : source;
  }

  @Override
  public final LifecycleHandle provideViewModel() {
    return savedStateHandleHolderProvider.get();
  }

  @Override
  public final ComponentPair newBuilder() {
    return new ComponentPair(application, activityRetainedComponentImpl);
  }

  public static final class ViewModelFactoryProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      // Builds a new RetainedState on every call, cast unchecked to T; any reuse comes from the
      // wrapper set up in the constructor.
      return (T) new RetainedState();
    }
  }
}
