/*
 * Exposes ApplicationModule.provideDalberiaAuthService as a Dagger Factory through get() and a
 * static helper that both call the stored module. The factory caches nothing, so reuse of the
 * @Singleton service depends on the component that wraps this factory. A null return fails
 * checkNotNull with a NullPointerException.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.data.remote.service.DalberiaAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDalberiaAuthServiceFactory implements Factory<DalberiaAuthService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDalberiaAuthServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DalberiaAuthService get() {
    return provideDalberiaAuthService(module);
  }

  public static ApplicationModule_ProvideDalberiaAuthServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDalberiaAuthServiceFactory(module);
  }

  public static DalberiaAuthService provideDalberiaAuthService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideDalberiaAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
