/*
 * Implements the application graph. The builder takes an ApplicationModule, the constructor wires
 * one Provider per binding in initialize, and the accessors read from those providers or call the
 * module's factory methods directly. Providers wrapped in DoubleCheck create their object on first
 * get and return that same object afterwards, so the auth service, PPS service, both preference
 * helpers, data manager, event bus and NoSQL helper are single per component. Context,
 * application, the INoSQLHelper interface binding, analytics and PermissionHelper go back to the
 * module or a constructor on every request.
 */
package com.dalberia.pps.injection.component;

import android.app.Application;
import android.content.Context;

import com.dalberia.pps.PPSApplication;
import com.dalberia.pps.core.analytics.IAnalytics;
import com.dalberia.pps.core.interfaces.INoSQLHelper;
import com.dalberia.pps.data.DataManager;
import com.dalberia.pps.data.DataManager_Factory;
import com.dalberia.pps.data.SyncService;
import com.dalberia.pps.data.SyncService_MembersInjector;
import com.dalberia.pps.data.local.AppPrefHelper;
import com.dalberia.pps.data.local.AppPrefHelper_Factory;
import com.dalberia.pps.data.local.NoSQLHelper;
import com.dalberia.pps.data.local.NoSQLHelper_Factory;
import com.dalberia.pps.data.local.PreferencesHelper;
import com.dalberia.pps.data.local.PreferencesHelper_Factory;
import com.dalberia.pps.data.remote.service.DalberiaAuthService;
import com.dalberia.pps.data.remote.service.PPSService;
import com.dalberia.pps.injection.module.ApplicationModule;
import com.dalberia.pps.injection.module.ApplicationModule_ProvideAnalyticsFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvideContextFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvideDalberiaAuthServiceFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvidesNoSQLHelperFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvidesPPSApplicationFactory;
import com.dalberia.pps.injection.module.ApplicationModule_ProvidesPPSServiceFactory;
import com.dalberia.pps.util.PermissionHelper;
import com.dalberia.pps.util.RxEventBus;
import com.dalberia.pps.util.RxEventBus_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DalberiaAuthService> provideDalberiaAuthServiceProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<INoSQLHelper> providesNoSQLHelperProvider;

  private Provider<PPSService> providesPPSServiceProvider;

  private Provider<AppPrefHelper> appPrefHelperProvider;

  private Provider<IAnalytics> provideAnalyticsProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<NoSQLHelper> noSQLHelperProvider;

  /**
   * Kept for the accessors that call module methods directly instead of using a stored provider.
   */
  private final ApplicationModule applicationModule;

  /**
   * Private, so instances come only through Builder, which rejects a missing module.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck computes the value once under a lock and caches it; later gets return the same
    // service.
    this.provideDalberiaAuthServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDalberiaAuthServiceFactory.create(applicationModuleParam));
    // Not cached, so each get calls the module's context method again. The helpers below depend on
    // it, so it is assigned before them.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));
    // Uncached interface binding; it is separate from noSQLHelperProvider below, which constructs
    // NoSQLHelper directly, and this one is what DataManager receives.
    this.providesNoSQLHelperProvider =
        ApplicationModule_ProvidesNoSQLHelperFactory.create(applicationModuleParam);
    this.providesPPSServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesPPSServiceFactory.create(applicationModuleParam));
    this.appPrefHelperProvider =
        DoubleCheck.provider(AppPrefHelper_Factory.create(provideContextProvider));
    this.provideAnalyticsProvider =
        ApplicationModule_ProvideAnalyticsFactory.create(applicationModuleParam);
    // DataManager_Factory captures the current provider references, so all six inputs must already
    // be assigned above this point.
    this.dataManagerProvider =
            DoubleCheck.provider(
                    DataManager_Factory.create(
                            provideDalberiaAuthServiceProvider,
                            preferencesHelperProvider,
                            providesNoSQLHelperProvider,
                            providesPPSServiceProvider,
                            appPrefHelperProvider,
                            provideAnalyticsProvider));
    // The event bus needs no inputs, so its factory takes no providers.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
    this.noSQLHelperProvider =
        DoubleCheck.provider(NoSQLHelper_Factory.create(provideContextProvider));
  }

  @Override
  public void inject(SyncService syncService) {
    injectSyncService(syncService);
  }

  @Override
  public Context context() {
    // Calls the module directly each time instead of going through provideContextProvider; both
    // reach the same module method.
    return ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(
        this.applicationModule);
  }

  @Override
  public PPSApplication ppsApplication() {
    return ApplicationModule_ProvidesPPSApplicationFactory.providesPPSApplication(
            this.applicationModule);
  }

  @Override
  public DalberiaAuthService DalberiaAuthService() {
    return provideDalberiaAuthServiceProvider.get();
  }

  @Override
  public PPSService PPSService() {
    return providesPPSServiceProvider.get();
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  @Override
  public AppPrefHelper appPrefHelper() {
    return appPrefHelperProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public NoSQLHelper noSQLHelper() {
    return noSQLHelperProvider.get();
  }

  @Override
  public RxEventBus eventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public PermissionHelper permissionHelper() {
    // A new PermissionHelper is built on every call; nothing caches it.
    return new PermissionHelper(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
  }

  private SyncService injectSyncService(SyncService instance) {
    // SyncService gets the same cached DataManager that dataManager() returns.
    SyncService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());

    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
    
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected immediately with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
