package androidx.hilt.lifecycle;

import dagger.Module;

/**
 * Stand-in for the class of this name in androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, which
 * the registry does not serve (it has 1.3.0 only, without this class). The kept Hilt components
 * install these two modules; they bind nothing.
 */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {}
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {}
  }
}
