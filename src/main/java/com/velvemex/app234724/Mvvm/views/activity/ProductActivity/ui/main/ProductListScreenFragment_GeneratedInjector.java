/*
 * Declares one method that injects members into a ProductListScreenFragment instance.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main;

public interface ProductListScreenFragment_GeneratedInjector {
  void injectProductListScreenFragment(ProductListScreenFragment productListScreenFragment);
}
