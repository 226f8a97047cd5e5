/*
 * Builds BlogPaggingViewModel objects for Dagger. The factory keeps a provider of
 * ApiServiceForPagging, and each get call takes a service from it and passes that service to the
 * view model constructor through newInstance.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPaggingViewModel_Factory implements Factory<BlogPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public BlogPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BlogPaggingViewModel get() {
    // The provider is asked again on every call, and each call creates a new view model, so
    // whether they share one service depends only on how the provider is scoped.
    return newInstance(apiServiceProvider.get());
  }

  public static BlogPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new BlogPaggingViewModel_Factory(apiServiceProvider);
  }

  public static BlogPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new BlogPaggingViewModel(apiService);
  }
}
