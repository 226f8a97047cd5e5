package com.velvemex.app234724.Mvvm.views.activity.PostType;

import com.velvemex.app234724.Mvvm.utils.HiltEntryActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of PostTypeActivity as Hilt generates it, on the shared HiltEntryActivity: injects
 * through PostTypeActivity_GeneratedInjector.
 */
public abstract class Hilt_PostTypeActivity extends HiltEntryActivity {
  @Override
  protected void inject(Object component) {
    ((PostTypeActivity_GeneratedInjector) component).injectPostTypeActivity(UnsafeCasts.<PostTypeActivity>unsafeCast(this));
  }
}
