package com.velvemex.app234724.Mvvm.views.activity.MainActivity;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of NewMainActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through NewMainActivity_GeneratedInjector.
 */
public abstract class Hilt_NewMainActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((NewMainActivity_GeneratedInjector) component).injectNewMainActivity(UnsafeCasts.<NewMainActivity>unsafeCast(this));
  }
}
