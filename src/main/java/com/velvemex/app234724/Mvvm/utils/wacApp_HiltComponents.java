/*
 * Declares the dependency injection component tree for the wacApp application and the modules that
 * link each level to the next. SingletonC is the root and holds ApiModule,
 * ApplicationContextModule and ProductAppModule. SingletonC parents ActivityRetainedC and
 * ServiceC, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. Each child is linked to its parent by a small
 * module whose subcomponents attribute names the child and whose @Binds method maps the child's
 * Builder onto a Hilt builder interface. Children see every binding of their ancestors, so a
 * dependency provided higher up is reachable from any lower level, but not the reverse.
 */
package com.velvemex.app234724.Mvvm.utils;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.velvemex.app234724.Mvvm.di.ProductAppModule;
import com.velvemex.app234724.Mvvm.viewmodel.BlogPaggingViewModel_HiltModules;
import com.velvemex.app234724.Mvvm.viewmodel.MyAppsPaggingViewModel_HiltModules;
import com.velvemex.app234724.Mvvm.viewmodel.MyOrderPaggingViewModel_HiltModules;
import com.velvemex.app234724.Mvvm.viewmodel.PostPaggingViewModel_HiltModules;
import com.velvemex.app234724.Mvvm.viewmodel.ProductPaggingViewModel_HiltModules;
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.BlogSearch.CustomerBlogSearchActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.FilterAndSort.CustomerSortActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.PostType.PostTypeActivity_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment_GeneratedInjector;
// import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogListFragment_GeneratedInjector;
// import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogListPaggerFragment_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogPaggereFregment_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyOrdersFragment_GeneratedInjector;
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPostTypeFregment_GeneratedInjector;
import com.example.mvvmsamplebypraroop.di.ApiModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A class containing each component interface that Hilt generates. This class also contains nested
 * sub-components that don't independently install modules.
 */
public final class wacApp_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated, since it only groups
   * the nested component and module types.
   */
  private wacApp_HiltComponents() {
  }

  /**
   * A component installed into Application.
   *
   * @see SingletonComponent
   */
  @Singleton
  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ProductAppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements wacApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * A component installed into ActivityRetainedComponent.
   *
   * @see ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          BlogPaggingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyAppsPaggingViewModel_HiltModules.KeyModule.class,
          MyOrderPaggingViewModel_HiltModules.KeyModule.class,
          PostPaggingViewModel_HiltModules.KeyModule.class,
          ProductPaggingViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder for the activity-retained level, which Hilt keeps across configuration changes, so
    // anything scoped with ActivityRetainedScoped outlives a single activity instance. SingletonC
    // reaches this builder through ActivityRetainedCBuilderModule. Besides its two child builder
    // modules, this level installs the key modules of five paging view models.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component installed into ViewModelComponent.
   *
   * @see ViewModelComponent
   */
  @Subcomponent(
      modules = {
          BlogPaggingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MyAppsPaggingViewModel_HiltModules.BindsModule.class,
          MyOrderPaggingViewModel_HiltModules.BindsModule.class,
          PostPaggingViewModel_HiltModules.BindsModule.class,
          ProductPaggingViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for the component that backs a single view model. Its BindsModule entries pair with
    // the KeyModule entries of the same five view models in ActivityRetainedC, and
    // ViewModelCBuilderModule makes this a child of ActivityRetainedC, so view models can use
    // retained and singleton bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component installed into ActivityComponent.
   *
   * @see ActivityComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements CustomerBlogListActivity_GeneratedInjector, CustomerBlogSearchActivity_GeneratedInjector, CustomerSortActivity_GeneratedInjector, NewMainActivity_GeneratedInjector, CustomerMyOrdersActivity_GeneratedInjector, PostTypeActivity_GeneratedInjector, ProductListScreen_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityC implements injector interfaces for seven activity classes. An activity whose
    // injector is not in that list gets no inject method from this component.
    // FragmentCBuilderModule and ViewCBuilderModule make the fragment and view components its
    // children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component installed into FragmentComponent.
   *
   * @see FragmentComponent
   */
  @Subcomponent(
      modules = {
          ViewModelFactoryModules.FragmentModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements ProductListScreenFragment_GeneratedInjector, /* CustomerBlogListFragment_GeneratedInjector, */ /* CustomerBlogListPaggerFragment_GeneratedInjector, */ CustomerBlogPaggereFregment_GeneratedInjector, CustomerMyOrdersFragment_GeneratedInjector, CustomerPostTypeFregment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentC implements the injectors of four fragment classes. Because it is a child of
    // ActivityC, a fragment can use bindings from its host activity's component as well as from
    // higher levels.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component installed into ViewComponent.
   *
   * @see ViewComponent
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Declares no modules and no injector interfaces, so a view component exposes only what it
     * inherits from ActivityC and its ancestors.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component installed into ViewWithFragmentComponent.
   *
   * @see ViewWithFragmentComponent
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Like ViewC, but parented by FragmentC, so views created inside a fragment can also use
     * fragment-level bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component installed into ServiceComponent.
   *
   * @see ServiceComponent
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * A child of SingletonC directly, so services can use singleton bindings but nothing from the
     * activity, fragment or view model levels.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC. Naming ActivityRetainedC in subcomponents lets the root component
   * create it and supply its Builder as a binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the generic builder type to this app's Builder without wrapping it, so library code
     * that knows only ActivityRetainedComponentBuilder still creates ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes each activity component a child of the retained
   * component for that activity.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets Hilt's activity component manager get the concrete ActivityC builder while asking only
     * for the generic type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is created under the component of its host
   * activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps the generic fragment builder type onto FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which gives plain views the activity level as their parent.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic view builder type onto ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, which is what separates views inside fragments
   * from views attached directly to an activity.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the generic builder for views inside fragments onto ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside the retained-component module, so service components sit
   * beside the activity branch, not under it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the generic service builder type onto ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view model component is created under the retained
   * component and can use its scoped bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the generic view model builder type onto ViewModelC.Builder, which Hilt's view model
     * factory uses to build one component per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
