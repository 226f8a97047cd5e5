package com.velvemex.app234724.Mvvm.views.activity.ProductActivity;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ProductListScreen as Hilt generates it, on the shared HiltEntryActivity: injects
 * through ProductListScreen_GeneratedInjector.
 */
public abstract class Hilt_ProductListScreen extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((ProductListScreen_GeneratedInjector) component).injectProductListScreen(UnsafeCasts.<ProductListScreen>unsafeCast(this));
  }
}
