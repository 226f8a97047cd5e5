/*
 * Declares a single method for injecting members into a NewMainActivity.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity;

public interface NewMainActivity_GeneratedInjector {
  void injectNewMainActivity(NewMainActivity newMainActivity);
}
