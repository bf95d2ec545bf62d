/*
 * Turns ApplicationModule.providePermissionHelper into a Dagger Factory. create stores the module,
 * and get() forwards to the static providePermissionHelper, which builds a new PermissionHelper on
 * every call. checkNotNull turns a null result into a NullPointerException carrying the message
 * shown.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.core.interfaces.IPermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePermissionHelperFactory implements Factory<IPermissionHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePermissionHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IPermissionHelper get() {
    return providePermissionHelper(module);
  }

  public static ApplicationModule_ProvidePermissionHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePermissionHelperFactory(module);
  }

  public static IPermissionHelper providePermissionHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providePermissionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
