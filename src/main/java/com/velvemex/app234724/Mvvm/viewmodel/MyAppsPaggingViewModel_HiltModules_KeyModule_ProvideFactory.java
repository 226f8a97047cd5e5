package com.velvemex.app234724.Mvvm.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAppsPaggingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAppsPaggingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is shared; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provided key is null.
    return Preconditions.checkNotNullFromProvides(MyAppsPaggingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyAppsPaggingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAppsPaggingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
