package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.utils.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerMyOrdersFragment as Hilt generates it, on the shared HiltEntryFragment: injects
 * through CustomerMyOrdersFragment_GeneratedInjector.
 */
public abstract class Hilt_CustomerMyOrdersFragment extends HiltEntryFragment {
  @Override
  protected void inject(Object component) {
    ((CustomerMyOrdersFragment_GeneratedInjector) component).injectCustomerMyOrdersFragment(UnsafeCasts.<CustomerMyOrdersFragment>unsafeCast(this));
  }
}
