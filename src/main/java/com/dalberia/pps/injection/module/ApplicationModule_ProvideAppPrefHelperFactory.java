/*
 * Wraps ApplicationModule.provideAppPrefHelper as a Dagger Factory. Both get() and the static
 * method call into the stored module, so every request yields a fresh AppPrefHelper. If the module
 * returned null, checkNotNull would throw a NullPointerException with the stated message instead
 * of passing null on.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.core.interfaces.IAppPrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppPrefHelperFactory implements Factory<IAppPrefHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppPrefHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAppPrefHelper get() {
    return provideAppPrefHelper(module);
  }

  public static ApplicationModule_ProvideAppPrefHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppPrefHelperFactory(module);
  }

  public static IAppPrefHelper provideAppPrefHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppPrefHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
