/*
 * Gives a CustomerBlogListPaggerFragment its PagginPostAdapter through Dagger's MembersInjector.
 * The single Provider passed to create or the constructor is stored. On each injectMembers call,
 * one adapter is drawn from it and written into the fragment by the static setter.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBlogListPaggerFragment_MembersInjector implements MembersInjector<CustomerBlogListPaggerFragment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  public CustomerBlogListPaggerFragment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
  }

  public static MembersInjector<CustomerBlogListPaggerFragment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    return new CustomerBlogListPaggerFragment_MembersInjector(paggingPostAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerBlogListPaggerFragment instance) {
    // If the provider's get throws, the field keeps its previous value because the assignment
    // never runs.
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
  }

  public static void injectPaggingPostAdapter(CustomerBlogListPaggerFragment instance,
      PagginPostAdapter paggingPostAdapter) {
    // The static setter can be called with an adapter directly, bypassing the provider. A null
    // adapter is stored without a check.
    instance.paggingPostAdapter = paggingPostAdapter;
  }
}
