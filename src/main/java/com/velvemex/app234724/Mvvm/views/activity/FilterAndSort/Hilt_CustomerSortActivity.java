package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerSortActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through CustomerSortActivity_GeneratedInjector.
 */
public abstract class Hilt_CustomerSortActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((CustomerSortActivity_GeneratedInjector) component).injectCustomerSortActivity(UnsafeCasts.<CustomerSortActivity>unsafeCast(this));
  }
}
