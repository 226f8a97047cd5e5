package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main;

import com.velvemex.app234724.Mvvm.utils.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ProductListScreenFragment as Hilt generates it, on the shared HiltEntryFragment: injects
 * through ProductListScreenFragment_GeneratedInjector.
 */
public abstract class Hilt_ProductListScreenFragment extends HiltEntryFragment {
  @Override
  protected void inject(Object component) {
    ((ProductListScreenFragment_GeneratedInjector) component).injectProductListScreenFragment(UnsafeCasts.<ProductListScreenFragment>unsafeCast(this));
  }
}
