/*
 * Declares one method for injecting dependencies into a wacApp instance.
 */
package com.velvemex.app234724.Mvvm.utils;

public interface wacApp_GeneratedInjector {
  void injectwacApp(wacApp wacApp);
}
