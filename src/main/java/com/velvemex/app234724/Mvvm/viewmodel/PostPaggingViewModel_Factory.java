/*
 * Produces PostPaggingViewModel objects for Dagger. get draws an ApiServiceForPagging from the
 * held provider and passes it through the static newInstance into the view model constructor.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPaggingViewModel_Factory implements Factory<PostPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public PostPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PostPaggingViewModel get() {
    // The provider is called anew for each view model created, so reuse of the service is decided
    // only by the provider's scoping.
    return newInstance(apiServiceProvider.get());
  }

  public static PostPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new PostPaggingViewModel_Factory(apiServiceProvider);
  }

  public static PostPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new PostPaggingViewModel(apiService);
  }
}
