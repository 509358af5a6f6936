/*
 * Wires the app's dependency graph as a tree of Dagger components in Hilt's standard hierarchy:
 * SingletonC at the root, ActivityRetainedC and ServiceC beneath it, ActivityC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent learns of each child only through a small builder module that names the child as a
 * subcomponent and binds its Builder to the matching Hilt builder interface. A child can use every
 * binding of its ancestors, but not the reverse. Each component also extends the injector
 * interfaces of the app types it fills, adding one inject method per type.
 */
package com.braverix.suggar;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.braverix.suggar.core.di.HelperModule;
import com.braverix.suggar.core.di.ProviderModule;
import com.braverix.suggar.core.di.RepositoryModule;
import com.braverix.suggar.presentation.chat.ChatFragment_GeneratedInjector;
import com.braverix.suggar.presentation.chat.ChatViewModel_HiltModule;
import com.braverix.suggar.presentation.chatlist.ChatListFragment_GeneratedInjector;
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeFragment_GeneratedInjector;
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel_HiltModule;
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment_GeneratedInjector;
import com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel_HiltModule;
import com.braverix.suggar.presentation.home.HomeFlowFragment_GeneratedInjector;
import com.braverix.suggar.presentation.login.LoginFragment_GeneratedInjector;
import com.braverix.suggar.presentation.login.LoginViewModel_HiltModule;
import com.braverix.suggar.presentation.match.MatchFragment_GeneratedInjector;
import com.braverix.suggar.presentation.match.MatchViewModel_HiltModule;
import com.braverix.suggar.presentation.profile.ProfileFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.ProfileMenuFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.ProfileMenuViewModel_HiltModule;
import com.braverix.suggar.presentation.profile.edit.ProfileAboutmeFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileBodytypeFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileEditFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel_HiltModule;
import com.braverix.suggar.presentation.profile.edit.ProfileEducationFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileEyesFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileGalleryFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileHairFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileIdealdateFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileInterestsFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileLanguagesFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileMusicFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileOccupationFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileRelationshipFragment_GeneratedInjector;
import com.braverix.suggar.presentation.profile.edit.ProfileSalaryFragment_GeneratedInjector;
import com.braverix.suggar.presentation.services.FcmService_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterFlowFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterInterestsFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterNewUserFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterProfileEditFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterProfileFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterUserDataFragment_GeneratedInjector;
import com.braverix.suggar.presentation.signup.RegisterViewModel_HiltModule;
import com.braverix.suggar.presentation.splash.SplashFragment_GeneratedInjector;
import com.braverix.suggar.presentation.subscription.SubscriptionFragment_GeneratedInjector;
import com.braverix.suggar.presentation.subscription.SubscriptionViewModel_HiltModule;
import com.braverix.suggar.presentation.verify.VerifyFragment_GeneratedInjector;
import com.braverix.suggar.presentation.verify.VerifyViewModel_HiltModule;
import com.braverix.suggar.presentation.world.WorldFragment_GeneratedInjector;
import com.braverix.suggar.presentation.world.WorldPageNearby_GeneratedInjector;
import com.braverix.suggar.presentation.world.WorldPagePremium_GeneratedInjector;
import com.braverix.suggar.presentation.world.WorldViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested modules and components; the private constructor keeps it
 * from being instantiated.
 */
public final class SuggarApp_HiltComponents {
  private SuggarApp_HiltComponents() {
  }

  /**
   * Declares ActivityRetainedC as a subcomponent of whichever component installs this module, here
   * SingletonC, so that component can create it.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a child of the retained component rather
   * than of SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases Hilt's ActivityComponentBuilder to ActivityC.Builder, following the same pattern as
     * the retained builder above.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC sits directly under the root and sees application-wide
   * bindings but nothing at activity level.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity component with no fragment
   * bindings in reach.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC can reach fragment, activity, retained and
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built beneath an ActivityC and inherits its
   * bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HelperModule.class,
          ProviderModule.class,
          RepositoryModule.class,
          SuggarApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          SuggarApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SuggarApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds every ViewModel module, so ViewModel dependencies resolve from this component and
   * SingletonC, never from activity or fragment bindings. Installing ActivityCBuilderModule here
   * places ActivityC beneath it. The lifecycle module and entry point give Hilt access to this
   * component's lifecycle. A ViewModel whose module is not listed here has no binding in the
   * graph.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ChatViewModel_HiltModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LikedMeViewModel_HiltModule.class,
          LoginViewModel_HiltModule.class,
          MatchViewModel_HiltModule.class,
          MatchedViewModel_HiltModule.class,
          ProfileEditViewModel_HiltModule.class,
          ProfileMenuViewModel_HiltModule.class,
          RegisterViewModel_HiltModule.class,
          SubscriptionViewModel_HiltModule.class,
          VerifyViewModel_HiltModule.class,
          WorldViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder through which ActivityRetainedCBuilderModule exposes this component; it adds
    // nothing beyond what Hilt's interface declares.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component. It extends MainActivity_GeneratedInjector to gain
   * injectMainActivity, and installs the fragment and view builder modules so FragmentC and ViewC
   * are created beneath it. The two ViewModel factory modules and
   * DefaultViewModelFactories.ActivityEntryPoint supply the factory through which the activity
   * obtains its ViewModels.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to Hilt's ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Each extended injector interface adds one inject method, so a
   * fragment absent from this list gets no inject method here. It installs the ViewWithFragmentC
   * builder module and the fragment ViewModel factory modules, and it sees all bindings from
   * ActivityC up to SingletonC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class,
          DefaultViewModelFactories.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements ChatFragment_GeneratedInjector,
      ChatListFragment_GeneratedInjector,
      LikedMeFragment_GeneratedInjector,
      MatchedFragment_GeneratedInjector,
      HomeFlowFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      MatchFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileMenuFragment_GeneratedInjector,
      ProfileAboutmeFragment_GeneratedInjector,
      ProfileBodytypeFragment_GeneratedInjector,
      ProfileEditFragment_GeneratedInjector,
      ProfileEducationFragment_GeneratedInjector,
      ProfileEyesFragment_GeneratedInjector,
      ProfileGalleryFragment_GeneratedInjector,
      ProfileHairFragment_GeneratedInjector,
      ProfileIdealdateFragment_GeneratedInjector,
      ProfileInterestsFragment_GeneratedInjector,
      ProfileLanguagesFragment_GeneratedInjector,
      ProfileMusicFragment_GeneratedInjector,
      ProfileOccupationFragment_GeneratedInjector,
      ProfileRelationshipFragment_GeneratedInjector,
      ProfileSalaryFragment_GeneratedInjector,
      RegisterFlowFragment_GeneratedInjector,
      RegisterInterestsFragment_GeneratedInjector,
      RegisterNewUserFragment_GeneratedInjector,
      RegisterProfileEditFragment_GeneratedInjector,
      RegisterProfileFragment_GeneratedInjector,
      RegisterUserDataFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      VerifyFragment_GeneratedInjector,
      WorldFragment_GeneratedInjector,
      WorldPageNearby_GeneratedInjector,
      WorldPagePremium_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Exposed as Hilt's FragmentComponentBuilder through FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so apart from what its builder supplies, it draws on bindings from
   * ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Aliased to Hilt's ViewComponentBuilder in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs no modules, so apart from its builder's input, it draws on bindings from FragmentC
   * upward, giving views access to fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Aliased to Hilt's ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component under SingletonC. Extending FcmService_GeneratedInjector gives it the inject
   * method for that service, and it installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements FcmService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Aliased to Hilt's ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
