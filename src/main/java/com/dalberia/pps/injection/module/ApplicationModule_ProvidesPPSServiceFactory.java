/*
 * Provides ApplicationModule.providesPPSService through Dagger's Factory interface, with get() and
 * a static helper both delegating to the stored module. Nothing is cached here, so a shared
 * service instance relies on the component's singleton scoping, and a null return fails
 * checkNotNull.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.data.remote.service.PPSService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesPPSServiceFactory implements Factory<PPSService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPPSServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PPSService get() {
    return providesPPSService(module);
  }

  public static ApplicationModule_ProvidesPPSServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPPSServiceFactory(module);
  }

  public static PPSService providesPPSService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesPPSService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
