/*
 * Sets the api field of an existing PortalAmsServices from a PortalAmsApi provider: injectMembers
 * fetches a value each time it runs and passes it to injectApi, which can also be called on its
 * own.
 */
package com.velvemex.app234724.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalAmsServices_MembersInjector implements MembersInjector<PortalAmsServices> {
  private final Provider<PortalAmsApi> apiProvider;

  public PortalAmsServices_MembersInjector(Provider<PortalAmsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PortalAmsServices> create(Provider<PortalAmsApi> apiProvider) {
    return new PortalAmsServices_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PortalAmsServices instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PortalAmsServices instance, PortalAmsApi api) {
    instance.api = api;
  }
}
