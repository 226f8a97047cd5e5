/*
 * Injects two adapters, one for posts and one for products, into a CustomerBlogPaggereFregment
 * through Dagger's MembersInjector. Both providers are fixed at construction, through create or
 * the constructor. injectMembers pulls one value from each provider in turn and passes it to a
 * matching static setter, and each setter assigns one field on the fragment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter;
import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBlogPaggereFregment_MembersInjector implements MembersInjector<CustomerBlogPaggereFregment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  private final Provider<PagginProductAdapter> pagginProductAdapterProvider;

  public CustomerBlogPaggereFregment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
    this.pagginProductAdapterProvider = pagginProductAdapterProvider;
  }

  public static MembersInjector<CustomerBlogPaggereFregment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider,
      Provider<PagginProductAdapter> pagginProductAdapterProvider) {
    return new CustomerBlogPaggereFregment_MembersInjector(paggingPostAdapterProvider, pagginProductAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerBlogPaggereFregment instance) {
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
    // The product adapter is fetched only after the post adapter has been assigned. If the post
    // provider's get throws, neither field changes. If the product provider throws, only the post
    // adapter has been set.
    injectPagginProductAdapter(instance, pagginProductAdapterProvider.get());
  }

  public static void injectPaggingPostAdapter(CustomerBlogPaggereFregment instance,
      PagginPostAdapter paggingPostAdapter) {
    // Assigns the field directly, so it must be visible within this package. A null instance
    // throws NullPointerException.
    instance.paggingPostAdapter = paggingPostAdapter;
  }

  public static void injectPagginProductAdapter(CustomerBlogPaggereFregment instance,
      PagginProductAdapter pagginProductAdapter) {
    // This setter is independent of the post adapter setter. Calling it alone leaves
    // paggingPostAdapter untouched.
    instance.pagginProductAdapter = pagginProductAdapter;
  }
}
