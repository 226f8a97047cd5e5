/*
 * Declares a single method for injecting members into a CustomerMyOrdersActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.MyOrders;

public interface CustomerMyOrdersActivity_GeneratedInjector {
  void injectCustomerMyOrdersActivity(CustomerMyOrdersActivity customerMyOrdersActivity);
}
