/*
 * Builds ProductPaggingViewModel objects for Dagger. The factory keeps a provider of
 * ApiServiceForPagging, and get obtains a service from it and passes it to the constructor through
 * the static newInstance.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPaggingViewModel_Factory implements Factory<ProductPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public ProductPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductPaggingViewModel get() {
    // Each call creates a separate view model and asks the provider again, so whether the service
    // is shared rests with the provider's scope.
    return newInstance(apiServiceProvider.get());
  }

  public static ProductPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new ProductPaggingViewModel_Factory(apiServiceProvider);
  }

  public static ProductPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new ProductPaggingViewModel(apiService);
  }
}
