/*
 * Serves ApplicationModule.providePreferencesHelper to Dagger as a Factory, building a new
 * PreferencesHelper per get() via the stored module and rejecting null through checkNotNull. The
 * module's own direct calls to providePreferencesHelper go around this factory.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.core.interfaces.IPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<IPreferencesHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IPreferencesHelper get() {
    return providePreferencesHelper(module);
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module);
  }

  public static IPreferencesHelper providePreferencesHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePreferencesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
