/*
 * Declares one method that injects members into a CustomerBlogListFragment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

public interface CustomerBlogListFragment_GeneratedInjector {
  void injectCustomerBlogListFragment(CustomerBlogListFragment customerBlogListFragment);
}
