/*
 * Fills the api, apiPortal and apiPortalGoogle fields of an AmsServices object that already
 * exists, taking each value from its own provider. injectMembers calls the three providers in that
 * order at injection time and passes each value to a static setter. Whether a call gets a new or a
 * shared value depends on the provider. The static setters can also be called on their own to set
 * a single field.
 */
package com.velvemex.app234724.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmsServices_MembersInjector implements MembersInjector<AmsServices> {
  private final Provider<AmsApi> apiProvider;

  private final Provider<PortalAmsApi> apiPortalProvider;

  private final Provider<PortalSocialApi> apiPortalGoogleProvider;

  public AmsServices_MembersInjector(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider, Provider<PortalSocialApi> apiPortalGoogleProvider) {
    this.apiProvider = apiProvider;
    this.apiPortalProvider = apiPortalProvider;
    this.apiPortalGoogleProvider = apiPortalGoogleProvider;
  }

  public static MembersInjector<AmsServices> create(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider, Provider<PortalSocialApi> apiPortalGoogleProvider) {
    return new AmsServices_MembersInjector(apiProvider, apiPortalProvider, apiPortalGoogleProvider);
  }

  @Override
  public void injectMembers(AmsServices instance) {
    injectApi(instance, apiProvider.get());
    injectApiPortal(instance, apiPortalProvider.get());
    injectApiPortalGoogle(instance, apiPortalGoogleProvider.get());
  }

  /**
   * Assigns the field directly, so api must stay non-private in AmsServices and visible from this
   * package.
   */
  public static void injectApi(AmsServices instance, AmsApi api) {
    instance.api = api;
  }

  public static void injectApiPortal(AmsServices instance, PortalAmsApi apiPortal) {
    instance.apiPortal = apiPortal;
  }

  public static void injectApiPortalGoogle(AmsServices instance, PortalSocialApi apiPortalGoogle) {
    instance.apiPortalGoogle = apiPortalGoogle;
  }
}
