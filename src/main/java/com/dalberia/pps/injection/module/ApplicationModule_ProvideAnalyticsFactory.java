/*
 * Adapts ApplicationModule.provideAnalytics to Dagger's Factory interface: get and the static
 * provideAnalytics both delegate to the module stored at construction, so each call builds a new
 * IAnalytics. A null result is rejected by Preconditions.checkNotNull, which throws a
 * NullPointerException carrying the given message.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.core.analytics.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<IAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAnalytics get() {
    return provideAnalytics(module);
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsFactory(module);
  }

  public static IAnalytics provideAnalytics(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
