/*
 * Produces PagginProductAdapter objects for Dagger: each get yields a new adapter through
 * newInstance and the no-argument constructor, while create reuses one factory stored in a lazily
 * loaded holder class.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter;

import dagger.internal.Factory;

public final class PagginProductAdapter_Factory implements Factory<PagginProductAdapter> {
  @Override
  public PagginProductAdapter get() {
    return newInstance();
  }

  public static PagginProductAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginProductAdapter newInstance() {
    return new PagginProductAdapter();
  }

  private static final class InstanceHolder {
    private static final PagginProductAdapter_Factory INSTANCE = new PagginProductAdapter_Factory();
  }
}
