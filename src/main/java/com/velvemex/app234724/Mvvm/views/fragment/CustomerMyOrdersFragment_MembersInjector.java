/*
 * Provides a CustomerMyOrdersFragment with its MyOrderListPageAdapter using Dagger's
 * MembersInjector. The Provider given to create or the constructor is kept. Each injectMembers
 * call takes one adapter from that provider and passes it to the static setter, which writes it
 * into the fragment.
 */
package com.velvemex.app234724.Mvvm.views.fragment;

import com.velvemex.app234724.Mvvm.adapter.MyOrders.MyOrderListPageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerMyOrdersFragment_MembersInjector implements MembersInjector<CustomerMyOrdersFragment> {
  private final Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider;

  public CustomerMyOrdersFragment_MembersInjector(
      Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider) {
    this.myOrderListPageAdapterProvider = myOrderListPageAdapterProvider;
  }

  public static MembersInjector<CustomerMyOrdersFragment> create(
      Provider<MyOrderListPageAdapter> myOrderListPageAdapterProvider) {
    return new CustomerMyOrdersFragment_MembersInjector(myOrderListPageAdapterProvider);
  }

  @Override
  public void injectMembers(CustomerMyOrdersFragment instance) {
    // get runs on every injection, so injecting the same fragment twice replaces the adapter with
    // the provider's latest value.
    injectMyOrderListPageAdapter(instance, myOrderListPageAdapterProvider.get());
  }

  public static void injectMyOrderListPageAdapter(CustomerMyOrdersFragment instance,
      MyOrderListPageAdapter myOrderListPageAdapter) {
    // There is no null check. A null adapter is stored as is, and a null instance throws
    // NullPointerException.
    instance.myOrderListPageAdapter = myOrderListPageAdapter;
  }
}
