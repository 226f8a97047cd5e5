package com.velvemex.app234724.Mvvm.views.activity.BlogList;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerBlogListActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through CustomerBlogListActivity_GeneratedInjector.
 */
public abstract class Hilt_CustomerBlogListActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((CustomerBlogListActivity_GeneratedInjector) component).injectCustomerBlogListActivity(UnsafeCasts.<CustomerBlogListActivity>unsafeCast(this));
  }
}
