/*
 * Hooks MyOrderPaggingViewModel into Hilt's view model lookup in two parts. KeyModule puts the
 * class's full name into the key set, and BindsModule maps that same name to the injected view
 * model instance.
 */
package com.velvemex.app234724.Mvvm.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyOrderPaggingViewModel_HiltModules {
  private MyOrderPaggingViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule; if the class is renamed or moved, both
      // strings must change together.
      return "com.velvemex.app234724.Mvvm.viewmodel.MyOrderPaggingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.velvemex.app234724.Mvvm.viewmodel.MyOrderPaggingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyOrderPaggingViewModel vm);
  }
}
