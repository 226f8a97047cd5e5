/*
 * Declares a single method for injecting members into a CustomerSortActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort;

public interface CustomerSortActivity_GeneratedInjector {
  void injectCustomerSortActivity(CustomerSortActivity customerSortActivity);
}
