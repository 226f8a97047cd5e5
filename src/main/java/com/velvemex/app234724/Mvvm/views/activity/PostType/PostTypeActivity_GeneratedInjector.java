/*
 * Declares a single method for injecting members into a PostTypeActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.PostType;

public interface PostTypeActivity_GeneratedInjector {
  void injectPostTypeActivity(PostTypeActivity postTypeActivity);
}
