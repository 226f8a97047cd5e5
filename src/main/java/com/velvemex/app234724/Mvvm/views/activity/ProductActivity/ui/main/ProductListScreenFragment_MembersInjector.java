/*
 * Fills a ProductListScreenFragment's adapter field using Dagger's MembersInjector contract. An
 * instance is built through create or the constructor with a Provider of PagginProductAdapter.
 * Each injectMembers call asks that provider for an adapter and hands it to the static setter,
 * which writes the fragment field directly.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main;

import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListScreenFragment_MembersInjector implements MembersInjector<ProductListScreenFragment> {
  private final Provider<PagginProductAdapter> pagginProductAdapterProvider;

  public ProductListScreenFragment_MembersInjector(
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    this.pagginProductAdapterProvider = pagginProductAdapterProvider;
  }

  public static MembersInjector<ProductListScreenFragment> create(
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    return new ProductListScreenFragment_MembersInjector(pagginProductAdapterProvider);
  }

  @Override
  public void injectMembers(ProductListScreenFragment instance) {
    // get is called on every injection, so the fragment holds whatever the provider returns at
    // that moment.
    injectPagginProductAdapter(instance, pagginProductAdapterProvider.get());
  }

  public static void injectPagginProductAdapter(ProductListScreenFragment instance,
      PagginProductAdapter pagginProductAdapter) {
    // The field must be reachable from this package because it is assigned directly. A null
    // instance throws NullPointerException, and a null adapter is stored unchanged.
    instance.pagginProductAdapter = pagginProductAdapter;
  }
}
