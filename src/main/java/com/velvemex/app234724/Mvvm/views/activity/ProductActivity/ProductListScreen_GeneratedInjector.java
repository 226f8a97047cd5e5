/*
 * Declares a single method for injecting members into a ProductListScreen.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity;

public interface ProductListScreen_GeneratedInjector {
  void injectProductListScreen(ProductListScreen productListScreen);
}
