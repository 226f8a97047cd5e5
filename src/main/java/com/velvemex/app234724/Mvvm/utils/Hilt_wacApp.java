/*
 * Builds the application's Dagger component on first request and injects wacApp from it once, when
 * the application is created. Other Hilt entry points reach that same singleton component through
 * generatedComponent.
 */
package com.velvemex.app234724.Mvvm.utils;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of wacApp in the form that Hilt 2.48 generates it (written by hand: the build runs
 * dagger-compiler only): builds the component that dagger-compiler generates from the kept
 * wacApp_HiltComponents.
 */
public abstract class Hilt_wacApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs only when the component is first requested; ApplicationContextModule gives bindings
      // this application as their context.
      return DaggerwacApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_wacApp.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means wacApp's fields are set once its own onCreate returns
    // from super.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a second call from injecting again.
    if (!injected) {
      injected = true;
      ((wacApp_GeneratedInjector) generatedComponent()).injectwacApp(UnsafeCasts.<wacApp>unsafeCast(this));
    }
  }
}
