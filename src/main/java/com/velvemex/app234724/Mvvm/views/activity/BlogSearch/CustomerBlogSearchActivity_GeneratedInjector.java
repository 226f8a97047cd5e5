/*
 * Declares a single method for injecting members into a CustomerBlogSearchActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogSearch;

public interface CustomerBlogSearchActivity_GeneratedInjector {
  void injectCustomerBlogSearchActivity(CustomerBlogSearchActivity customerBlogSearchActivity);
}
