/*
 * Supplies Dagger with MyOrderListPageAdapter objects: get forwards to newInstance, which builds a
 * new adapter with the no-argument constructor each time, while create hands back one shared,
 * stateless factory.
 */
package com.velvemex.app234724.Mvvm.adapter.MyOrders;

import dagger.internal.Factory;

public final class MyOrderListPageAdapter_Factory implements Factory<MyOrderListPageAdapter> {
  @Override
  public MyOrderListPageAdapter get() {
    return newInstance();
  }

  public static MyOrderListPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyOrderListPageAdapter newInstance() {
    return new MyOrderListPageAdapter();
  }

  private static final class InstanceHolder {
    private static final MyOrderListPageAdapter_Factory INSTANCE = new MyOrderListPageAdapter_Factory();
  }
}
