package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.utils.HiltEntryFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerBlogPaggereFregment as Hilt generates it, on the shared HiltEntryFragment: injects
 * through CustomerBlogPaggereFregment_GeneratedInjector.
 */
public abstract class Hilt_CustomerBlogPaggereFregment extends HiltEntryFragment {
  @Override
  protected void inject(Object component) {
    ((CustomerBlogPaggereFregment_GeneratedInjector) component).injectCustomerBlogPaggereFregment(UnsafeCasts.<CustomerBlogPaggereFregment>unsafeCast(this));
  }
}
