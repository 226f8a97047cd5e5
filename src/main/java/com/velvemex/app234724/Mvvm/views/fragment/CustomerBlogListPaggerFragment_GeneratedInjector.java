/*
 * Declares one method that injects members into a CustomerBlogListPaggerFragment instance.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

public interface CustomerBlogListPaggerFragment_GeneratedInjector {
  void injectCustomerBlogListPaggerFragment(
      CustomerBlogListPaggerFragment customerBlogListPaggerFragment);
}
