package com.velvemex.app234724.Mvvm.views.activity.BlogSearch;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CustomerBlogSearchActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through CustomerBlogSearchActivity_GeneratedInjector.
 */
public abstract class Hilt_CustomerBlogSearchActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((CustomerBlogSearchActivity_GeneratedInjector) component).injectCustomerBlogSearchActivity(UnsafeCasts.<CustomerBlogSearchActivity>unsafeCast(this));
  }
}
