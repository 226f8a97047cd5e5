package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.utils.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerPostTypeFregment as Hilt generates it, on the shared HiltEntryFragment: injects
 * through CustomerPostTypeFregment_GeneratedInjector.
 */
public abstract class Hilt_CustomerPostTypeFregment extends HiltEntryFragment {
  @Override
  protected void inject(Object component) {
    ((CustomerPostTypeFregment_GeneratedInjector) component).injectCustomerPostTypeFregment(UnsafeCasts.<CustomerPostTypeFregment>unsafeCast(this));
  }
}
