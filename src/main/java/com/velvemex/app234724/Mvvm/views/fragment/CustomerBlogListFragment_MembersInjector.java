/*
 * Supplies a CustomerBlogListFragment with its PagginPostAdapter through Dagger's MembersInjector.
 * create wraps the given Provider, and injectMembers takes one adapter from it on each call and
 * passes it to the static setter that assigns the field.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBlogListFragment_MembersInjector implements MembersInjector<CustomerBlogListFragment> {
  private final Provider<PagginPostAdapter> paggingPostAdapterProvider;

  public CustomerBlogListFragment_MembersInjector(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    this.paggingPostAdapterProvider = paggingPostAdapterProvider;
  }

  public static MembersInjector<CustomerBlogListFragment> create(
      Provider<PagginPostAdapter> paggingPostAdapterProvider) {
    return new CustomerBlogListFragment_MembersInjector(paggingPostAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerBlogListFragment instance) {
    // Each call fetches a fresh value from the provider rather than reusing a cached adapter held
    // by this class.
    injectPaggingPostAdapter(instance, paggingPostAdapterProvider.get());
  }

  public static void injectPaggingPostAdapter(CustomerBlogListFragment instance,
      PagginPostAdapter paggingPostAdapter) {
    // Direct assignment means the field cannot be private. A null instance throws
    // NullPointerException here.
    instance.paggingPostAdapter = paggingPostAdapter;
  }
}
