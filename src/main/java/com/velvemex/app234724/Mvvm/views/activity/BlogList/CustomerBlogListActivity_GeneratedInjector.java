/*
 * Declares a single method for injecting members into a CustomerBlogListActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogList;

public interface CustomerBlogListActivity_GeneratedInjector {
  void injectCustomerBlogListActivity(CustomerBlogListActivity customerBlogListActivity);
}
