/*
 * Declares a single method for injecting members into a CustomerPostTypeFregment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

public interface CustomerPostTypeFregment_GeneratedInjector {
  void injectCustomerPostTypeFregment(CustomerPostTypeFregment customerPostTypeFregment);
}
