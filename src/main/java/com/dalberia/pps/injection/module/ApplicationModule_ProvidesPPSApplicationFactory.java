/*
 * Hands the module's PPSApplication to Dagger as a Factory; get() and the static method both call
 * providesPPSApplication on the stored module. The module's cast runs on each call, so a
 * non-PPSApplication surfaces here as ClassCastException, and a null is rejected by checkNotNull.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.PPSApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesPPSApplicationFactory implements Factory<PPSApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPPSApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PPSApplication get() {
    return providesPPSApplication(module);
  }

  public static ApplicationModule_ProvidesPPSApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPPSApplicationFactory(module);
  }

  public static PPSApplication providesPPSApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesPPSApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
