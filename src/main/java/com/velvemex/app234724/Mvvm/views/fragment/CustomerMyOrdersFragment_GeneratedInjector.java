/*
 * Declares a single method for injecting members into a CustomerMyOrdersFragment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

public interface CustomerMyOrdersFragment_GeneratedInjector {
  void injectCustomerMyOrdersFragment(CustomerMyOrdersFragment customerMyOrdersFragment);
}
