/*
 * Supplies MyOrderPaggingViewModel objects to Dagger. A stored provider of ApiServiceForPagging is
 * queried in get, and the resulting service goes to the view model constructor by way of the
 * static newInstance.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderPaggingViewModel_Factory implements Factory<MyOrderPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public MyOrderPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyOrderPaggingViewModel get() {
    // A new view model is built on each call and the provider is queried each time, so any sharing
    // of the service comes from the provider's scope.
    return newInstance(apiServiceProvider.get());
  }

  public static MyOrderPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new MyOrderPaggingViewModel_Factory(apiServiceProvider);
  }

  public static MyOrderPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new MyOrderPaggingViewModel(apiService);
  }
}
