package com.velvemex.app234724.Mvvm.di;

import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductAppModule_ProvidesApiServiceFactory implements Factory<ApiServiceForPagging> {
  @Override
  public ApiServiceForPagging get() {
    return providesApiService();
  }

  public static ProductAppModule_ProvidesApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails at once if the module method returns null, so a null ApiServiceForPagging never reaches
   * an injection site. Each call goes to the module again.
   */
  public static ApiServiceForPagging providesApiService() {
    return Preconditions.checkNotNullFromProvides(ProductAppModule.INSTANCE.providesApiService());
  }

  private static final class InstanceHolder {
    private static final ProductAppModule_ProvidesApiServiceFactory INSTANCE = new ProductAppModule_ProvidesApiServiceFactory();
  }
}
