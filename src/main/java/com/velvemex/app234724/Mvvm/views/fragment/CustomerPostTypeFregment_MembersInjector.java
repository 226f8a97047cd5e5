/*
 * Fills a CustomerPostTypeFregment with a post adapter and a product adapter via Dagger's
 * MembersInjector. The two Providers are captured by create or the constructor. injectMembers then
 * requests one value from each provider in a fixed order and hands each to its own static setter,
 * which assigns the corresponding fragment field.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter;
import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerPostTypeFregment_MembersInjector implements MembersInjector<CustomerPostTypeFregment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  private final Provider<PagginProductAdapter> pagginProductAdapterProvider;

  public CustomerPostTypeFregment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
    this.pagginProductAdapterProvider = pagginProductAdapterProvider;
  }

  public static MembersInjector<CustomerPostTypeFregment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    return new CustomerPostTypeFregment_MembersInjector(paggingPostAdapterProvider, pagginProductAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerPostTypeFregment instance) {
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
    // The post adapter is assigned first. If the product provider's get then throws, the fragment
    // is left with only the post adapter set.
    injectPagginProductAdapter(instance, pagginProductAdapterProvider.get());
  }

  public static void injectPaggingPostAdapter(CustomerPostTypeFregment instance,
      PagginPostAdapter paggingPostAdapter) {
    // The field is written directly, so it cannot be private. A null adapter is kept without any
    // check.
    instance.paggingPostAdapter = paggingPostAdapter;
  }

  public static void injectPagginProductAdapter(CustomerPostTypeFregment instance,
      PagginProductAdapter pagginProductAdapter) {
    // This setter can be used alone with any adapter, leaving the post adapter field as it was.
    instance.pagginProductAdapter = pagginProductAdapter;
  }
}
