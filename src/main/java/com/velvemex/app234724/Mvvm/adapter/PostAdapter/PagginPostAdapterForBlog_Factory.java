/*
 * Creates PagginPostAdapterForBlog objects for Dagger. Every get call returns a fresh adapter from
 * newInstance, and create always returns the same factory, which the nested holder class builds on
 * first use.
 */
package com.velvemex.app234724.Mvvm.adapter.PostAdapter;

import dagger.internal.Factory;

public final class PagginPostAdapterForBlog_Factory implements Factory<PagginPostAdapterForBlog> {
  @Override
  public PagginPostAdapterForBlog get() {
    return newInstance();
  }

  public static PagginPostAdapterForBlog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginPostAdapterForBlog newInstance() {
    return new PagginPostAdapterForBlog();
  }

  private static final class InstanceHolder {
    private static final PagginPostAdapterForBlog_Factory INSTANCE = new PagginPostAdapterForBlog_Factory();
  }
}
