package app.di;

import collect.KeyValueCollector;

import di.KeyedMap;

import java.util.Collections;
import java.util.Map;

import viewmodel.FactoryInputs;

/**
 * Activity-level component that supplies the view model key set and factory inputs.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
  public final ApplicationComponentImpl application;
  public final ActivityRetainedComponentImpl activityRetained;

  public static final class Constants {
    public static final int INITIAL_INDEX = 0;
  }

  public ActivityComponentImpl(ApplicationComponentImpl application,
      ActivityRetainedComponentImpl activityRetained) {
    this.application = application;
    this.activityRetained = activityRetained;
  }

  @Override
  public final void inject() {
  }

  @Override
  public final void inject2() {
  }

  // Keys are the class names of the view models this activity may create.
  @Override
  public final KeyedMap getViewModelKeys() {
    // Sized for 60 entries, one per view model key added below.
    KeyValueCollector collector = new KeyValueCollector(60, 6);
    int initialIndex = Constants.INITIAL_INDEX;
    Boolean value = Boolean.TRUE;
    // Each key must also appear in SingletonComponentImpl.createProviderMap, or that view model
    // has no provider.
    collector.add("jb.d", value);
    collector.add("jb.i", value);
    collector.add("nb.e", value);
    collector.add("nb.i", value);
    collector.add("nb.q", value);
    collector.add("nb.t", value);
    collector.add("nb.z", value);
    collector.add("nb.c0", value);
    collector.add("ta.d", value);
    collector.add("pa.n", value);
    collector.add("ta.f", value);
    collector.add("ta.r", value);
    collector.add("lb.c", value);
    collector.add("ua.d", value);
    collector.add("ya.c", value);
    collector.add("eb.n1", value);
    collector.add("wa.b", value);
    collector.add("wa.d", value);
    collector.add("ya.d", value);
    collector.add("ya.j", value);
    collector.add("lb.f", value);
    collector.add("ab.d", value);
    collector.add("ab.g", value);
    collector.add("cb.i", value);
    collector.add("cb.k", value);
    collector.add("cb.n", value);
    collector.add("cb.b0", value);
    collector.add("cb.d0", value);
    collector.add("cb.e0", value);
    collector.add("cb.g0", value);
    collector.add("jb.l", value);
    collector.add("db.h0", value);
    collector.add("pa.c4", value);
    collector.add("jb.n", value);
    collector.add("jb.s", value);
    collector.add("nb.f0", value);
    collector.add("nb.i0", value);
    collector.add("ya.p", value);
    collector.add("jb.v", value);
    collector.add("wa.h", value);
    collector.add("wa.j", value);
    collector.add("ya.u", value);
    collector.add("lb.k", value);
    collector.add("ta.a0", value);
    collector.add("ta.o0", value);
    collector.add("ta.s0", value);
    collector.add("ta.z0", value);
    collector.add("ta.l1", value);
    collector.add("ib.s", value);
    collector.add("ua.f", value);
    collector.add("nb.m0", value);
    collector.add("nb.p0", value);
    collector.add("ua.i", value);
    collector.add("lb.p", value);
    collector.add("pa.f4", value);
    collector.add("qb.x1", value);
    collector.add("lb.u", value);
    collector.add("jb.e0", value);
    collector.add("ua.l", value);
    collector.add("ua.r", value);
    // Wrapped read-only so callers cannot change the key set after it is built.
    Map entries = (Map) collector.entries;
    // An empty collector yields the shared empty map instead of a wrapper.
    Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
    return new KeyedMap<>(map);
  }

  @Override
  public final FactoryInputs viewModelFactory() {
    // Each call rebuilds the key map and creates a new scope; nothing is cached here.
    return new FactoryInputs(getViewModelKeys(), new ActivityComponentScope(application, activityRetained));
  }

  @Override
  public final ActivityComponentScope activityComponent() {
    return new ActivityComponentScope(application, activityRetained);
  }
}
