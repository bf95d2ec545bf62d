/*
 * Fills ExtensionRouteConfigActivity's injected presenter field from a Dagger Provider. The static
 * create method builds the injector from a provider. injectMembers asks the provider for a
 * presenter on each call and assigns it directly to the activity's package-private field, which is
 * why this class sits in the same package.
 */
package com.dalberia.pps.ui.extension_route_config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionRouteConfigActivity_MembersInjector
    implements MembersInjector<ExtensionRouteConfigActivity> {
  private final Provider<ExtensionRouteConfigPresenter> extensionRouteConfigPresenterProvider;

  public ExtensionRouteConfigActivity_MembersInjector(
      Provider<ExtensionRouteConfigPresenter> extensionRouteConfigPresenterProvider) {
    this.extensionRouteConfigPresenterProvider = extensionRouteConfigPresenterProvider;
  }

  public static MembersInjector<ExtensionRouteConfigActivity> create(
      Provider<ExtensionRouteConfigPresenter> extensionRouteConfigPresenterProvider) {
    return new ExtensionRouteConfigActivity_MembersInjector(extensionRouteConfigPresenterProvider);
  }

  @Override
  public void injectMembers(ExtensionRouteConfigActivity instance) {
    // Whether each call yields a new or a shared presenter depends on the provider's scope.
    injectExtensionRouteConfigPresenter(instance, extensionRouteConfigPresenterProvider.get());
  }

  public static void injectExtensionRouteConfigPresenter(
      ExtensionRouteConfigActivity instance,
      ExtensionRouteConfigPresenter extensionRouteConfigPresenter) {
    instance.extensionRouteConfigPresenter = extensionRouteConfigPresenter;
  }
}
