/*
 * Presents ApplicationModule.providesNoSQLHelper as a Dagger Factory. get() and the static
 * providesNoSQLHelper both call the held module, so each request creates a new NoSQLHelper, and
 * checkNotNull throws a NullPointerException if the module gives back null.
 */
package com.dalberia.pps.injection.module;

import com.dalberia.pps.core.interfaces.INoSQLHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesNoSQLHelperFactory implements Factory<INoSQLHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesNoSQLHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public INoSQLHelper get() {
    return providesNoSQLHelper(module);
  }

  public static ApplicationModule_ProvidesNoSQLHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesNoSQLHelperFactory(module);
  }

  public static INoSQLHelper providesNoSQLHelper(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesNoSQLHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
