/*
 * Creates MyAppsPaggingViewModel objects for Dagger. The factory holds a provider of
 * ApiServiceForPagging, and get takes a service from it and hands it to the constructor through
 * the static newInstance.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppsPaggingViewModel_Factory implements Factory<MyAppsPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public MyAppsPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyAppsPaggingViewModel get() {
    // Every call builds a fresh view model and asks the provider again, so sharing of the service
    // depends only on the provider's scoping.
    return newInstance(apiServiceProvider.get());
  }

  public static MyAppsPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new MyAppsPaggingViewModel_Factory(apiServiceProvider);
  }

  public static MyAppsPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new MyAppsPaggingViewModel(apiService);
  }
}
