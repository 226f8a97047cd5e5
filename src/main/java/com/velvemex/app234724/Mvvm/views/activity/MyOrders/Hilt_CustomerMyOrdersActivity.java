package com.velvemex.app234724.Mvvm.views.activity.MyOrders;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerMyOrdersActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through CustomerMyOrdersActivity_GeneratedInjector.
 */
public abstract class Hilt_CustomerMyOrdersActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((CustomerMyOrdersActivity_GeneratedInjector) component).injectCustomerMyOrdersActivity(UnsafeCasts.<CustomerMyOrdersActivity>unsafeCast(this));
  }
}
