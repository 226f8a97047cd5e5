/*
 * Declares a single method for injecting members into a CustomerBlogPaggereFregment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

public interface CustomerBlogPaggereFregment_GeneratedInjector {
  void injectCustomerBlogPaggereFregment(CustomerBlogPaggereFregment customerBlogPaggereFregment);
}
