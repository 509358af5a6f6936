/*
 * Builds and hands out the app's object graph as a tree of nested containers: this
 * application-wide one, then retained-activity, activity, service, fragment and view containers,
 * each made through its own builder object. Long-lived objects such as the authenticator, the
 * Firebase handles, the repositories and the file, notification and preference helpers are created
 * at most once per application container by lazily locked getters, then shared down the tree. Use
 * cases are built fresh on each request from those shared objects. View models are reached through
 * a map from class name to lazily made providers, whose get() dispatches by an integer id to the
 * matching factory method. The inner containers are inner classes, so they call the outer
 * containers' getters directly.
 */
package com.braverix.suggar;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.braverix.suggar.core.di.HelperModule;
import com.braverix.suggar.core.di.HelperModule_ProvideAuthManagerFactory;
import com.braverix.suggar.core.di.HelperModule_ProvideFileHelperFactory;
import com.braverix.suggar.core.di.HelperModule_ProvideNotificationHelperFactory;
import com.braverix.suggar.core.di.HelperModule_ProvidePrefsFactory;
import com.braverix.suggar.core.di.ProviderModule;
import com.braverix.suggar.core.di.ProviderModule_ProvideFireStoreFactory;
import com.braverix.suggar.core.di.ProviderModule_ProvideFirebaseDbFactory;
import com.braverix.suggar.core.di.RepositoryModule;
import com.braverix.suggar.core.di.RepositoryModule_ProvideChatRepositoryFactory;
import com.braverix.suggar.core.di.RepositoryModule_ProvideImagesRepositoryFactory;
import com.braverix.suggar.core.di.RepositoryModule_ProvidePlayStoreManagerFactory;
import com.braverix.suggar.core.di.RepositoryModule_ProvideUserRepositoryFactory;
import com.braverix.suggar.core.platform.FileHelper;
import com.braverix.suggar.core.platform.NotificationHelper;
import com.braverix.suggar.core.platform.PrefsHelper;
import com.braverix.suggar.domain.repository.ChatRepository;
import com.braverix.suggar.domain.repository.ImagesRepository;
import com.braverix.suggar.domain.repository.PlayStoreManager;
import com.braverix.suggar.domain.repository.UserRepository;
import com.braverix.suggar.domain.usecase.Authenticator;
import com.braverix.suggar.domain.usecase.CheckUserSubscription;
import com.braverix.suggar.domain.usecase.DislikeUser;
import com.braverix.suggar.domain.usecase.EarnReward;
import com.braverix.suggar.domain.usecase.GetChatUser;
import com.braverix.suggar.domain.usecase.GetGroupedChatMessages;
import com.braverix.suggar.domain.usecase.GetListChats;
import com.braverix.suggar.domain.usecase.GetStoreSubscriptions;
import com.braverix.suggar.domain.usecase.GetUser;
import com.braverix.suggar.domain.usecase.GetUserPurchases;
import com.braverix.suggar.domain.usecase.GetUsersForMatch;
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMe;
import com.braverix.suggar.domain.usecase.GetUsersWhoLikedMeCount;
import com.braverix.suggar.domain.usecase.LikeUser;
import com.braverix.suggar.domain.usecase.PurchaseSubscription;
import com.braverix.suggar.domain.usecase.SendChatMessage;
import com.braverix.suggar.domain.usecase.SendVerification;
import com.braverix.suggar.domain.usecase.SetOnline;
import com.braverix.suggar.domain.usecase.StartChat;
import com.braverix.suggar.domain.usecase.UnlockChat;
import com.braverix.suggar.domain.usecase.UpdateFcmToken;
import com.braverix.suggar.domain.usecase.UserModify;
import com.braverix.suggar.domain.usecase.UserSignIn;
import com.braverix.suggar.domain.usecase.UserSignOut;
import com.braverix.suggar.domain.usecase.UserSignUp;
import com.braverix.suggar.presentation.chat.ChatFragment;
import com.braverix.suggar.presentation.chat.ChatViewModel_AssistedFactory;
import com.braverix.suggar.presentation.chat.ChatViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.chatlist.ChatListFragment;
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeFragment;
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel_AssistedFactory;
import com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.chatlist.matched.MatchedFragment;
import com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel_AssistedFactory;
import com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.home.HomeFlowFragment;
import com.braverix.suggar.presentation.home.HomeFlowFragment_MembersInjector;
import com.braverix.suggar.presentation.login.LoginFragment;
import com.braverix.suggar.presentation.login.LoginViewModel_AssistedFactory;
import com.braverix.suggar.presentation.login.LoginViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.match.MatchFragment;
import com.braverix.suggar.presentation.match.MatchViewModel_AssistedFactory;
import com.braverix.suggar.presentation.match.MatchViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.profile.ProfileFragment;
import com.braverix.suggar.presentation.profile.ProfileMenuFragment;
import com.braverix.suggar.presentation.profile.ProfileMenuViewModel_AssistedFactory;
import com.braverix.suggar.presentation.profile.ProfileMenuViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.profile.edit.ProfileAboutmeFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileBodytypeFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileEditFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel_AssistedFactory;
import com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.profile.edit.ProfileEducationFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileEyesFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileGalleryFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileHairFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileIdealdateFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileInterestsFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileLanguagesFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileMusicFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileOccupationFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileRelationshipFragment;
import com.braverix.suggar.presentation.profile.edit.ProfileSalaryFragment;
import com.braverix.suggar.presentation.services.FcmService;
import com.braverix.suggar.presentation.services.FcmService_MembersInjector;
import com.braverix.suggar.presentation.signup.RegisterFlowFragment;
import com.braverix.suggar.presentation.signup.RegisterInterestsFragment;
import com.braverix.suggar.presentation.signup.RegisterNewUserFragment;
import com.braverix.suggar.presentation.signup.RegisterProfileEditFragment;
import com.braverix.suggar.presentation.signup.RegisterProfileFragment;
import com.braverix.suggar.presentation.signup.RegisterUserDataFragment;
import com.braverix.suggar.presentation.signup.RegisterViewModel_AssistedFactory;
import com.braverix.suggar.presentation.signup.RegisterViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.splash.SplashFragment;
import com.braverix.suggar.presentation.splash.SplashFragment_MembersInjector;
import com.braverix.suggar.presentation.subscription.SubscriptionFragment;
import com.braverix.suggar.presentation.subscription.SubscriptionViewModel_AssistedFactory;
import com.braverix.suggar.presentation.subscription.SubscriptionViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.verify.VerifyFragment;
import com.braverix.suggar.presentation.verify.VerifyViewModel_AssistedFactory;
import com.braverix.suggar.presentation.verify.VerifyViewModel_AssistedFactory_Factory;
import com.braverix.suggar.presentation.world.WorldFragment;
import com.braverix.suggar.presentation.world.WorldPageNearby;
import com.braverix.suggar.presentation.world.WorldPagePremium;
import com.braverix.suggar.presentation.world.WorldViewModel_AssistedFactory;
import com.braverix.suggar.presentation.world.WorldViewModel_AssistedFactory_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level container. One instance holds one copy of each singleton declared below. A
 * second instance made through another Builder would build and hold its own separate set, so
 * callers must keep a single instance to share objects.
 */
public final class DaggerSuggarApp_HiltComponents_SingletonC extends SuggarApp_HiltComponents.SingletonC {
  /**
   * Only ever read to obtain the application Context or Application through static provide calls;
   * it is never replaced after construction.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Each singleton field starts as its own MemoizedSentinel object and is overwritten with the
   * real instance on first use. Because every field has a distinct sentinel, that sentinel doubles
   * as a per-field lock. The field is volatile so a thread reading it after publication sees the
   * built object rather than a stale sentinel.
   */
  private volatile Object authenticator = new MemoizedSentinel();

  private volatile Object firebaseFirestore = new MemoizedSentinel();

  private volatile Object firebaseDatabase = new MemoizedSentinel();

  private volatile Object userRepository = new MemoizedSentinel();

  private volatile Object playStoreManager = new MemoizedSentinel();

  private volatile Object chatRepository = new MemoizedSentinel();

  /**
   * Stays null until authenticatorProvider() first runs. Unlike the sentinel fields it holds a
   * Provider wrapper rather than the Authenticator itself, so it is checked against null instead
   * of against MemoizedSentinel.
   */
  private volatile Provider<Authenticator> provideAuthManagerProvider;

  private volatile Object fileHelper = new MemoizedSentinel();

  private volatile Object imagesRepository = new MemoizedSentinel();

  private volatile Object notificationHelper = new MemoizedSentinel();

  private volatile Object prefsHelper = new MemoizedSentinel();

  /**
   * Reachable only from Builder.build(), which has already rejected a missing module, so
   * applicationContextModule is never null here.
   */
  private DaggerSuggarApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Double-checked lazy creation: the unlocked read returns at once when the field already holds
   * the real object. Otherwise it locks on the sentinel itself, so building one singleton never
   * blocks threads building another. The field is read again inside the lock because another
   * thread may have finished building while this one waited. Every memoized getter below repeats
   * this shape.
   */
  private Authenticator authenticator() {
    Object local = authenticator;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authenticator;
        if (local instanceof MemoizedSentinel) {
          // Built from the application Context, so the first caller of authenticator() pays the
          // construction cost and all later callers get the same object.
          local = HelperModule_ProvideAuthManagerFactory.provideAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // DoubleCheck.reentrantCheck throws if the field was meanwhile set to a different real
          // instance, which can only happen if building re-entered this getter; otherwise it
          // returns local, which is then published through the volatile write.
          authenticator = DoubleCheck.reentrantCheck(authenticator, local);
        }
      }
    }
    // On the fast path local is already the real object, so this cast succeeds without taking any
    // lock.
    return (Authenticator) local;
  }

  private FirebaseFirestore firebaseFirestore() {
    Object local = firebaseFirestore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firebaseFirestore;
        if (local instanceof MemoizedSentinel) {
          // The Firestore handle needs no arguments, so it comes from the module's static provide
          // call alone.
          local = ProviderModule_ProvideFireStoreFactory.provideFireStore();
          firebaseFirestore = DoubleCheck.reentrantCheck(firebaseFirestore, local);
        }
      }
    }
    return (FirebaseFirestore) local;
  }

  private FirebaseDatabase firebaseDatabase() {
    Object local = firebaseDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firebaseDatabase;
        if (local instanceof MemoizedSentinel) {
          // Same pattern for the Realtime Database handle; userRepository() and chatRepository()
          // both depend on it, so whichever of them runs first triggers its creation.
          local = ProviderModule_ProvideFirebaseDbFactory.provideFirebaseDb();
          firebaseDatabase = DoubleCheck.reentrantCheck(firebaseDatabase, local);
        }
      }
    }
    return (FirebaseDatabase) local;
  }

  /**
   * Depends on three other singletons, so its first call may create up to four objects.
   */
  private UserRepository userRepository() {
    Object local = userRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userRepository;
        if (local instanceof MemoizedSentinel) {
          // Arguments are evaluated left to right: Firestore, then Database, then the
          // authenticator each build themselves if still unset, while this thread holds the
          // userRepository sentinel lock. Each of them locks its own sentinel, so the locks nest
          // in that order on the first call.
          local = RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(firebaseFirestore(), firebaseDatabase(), authenticator());
          userRepository = DoubleCheck.reentrantCheck(userRepository, local);
        }
      }
    }
    return (UserRepository) local;
  }

  /**
   * Not memoized: each call constructs a new UpdateFcmToken, though both arguments are the shared
   * singletons. For example, two calls give two UpdateFcmToken objects holding the same
   * Authenticator and UserRepository.
   */
  private UpdateFcmToken updateFcmToken() {
    return new UpdateFcmToken(authenticator(), userRepository());
  }

  /**
   * Likewise a new SetOnline on every call, wrapping the shared authenticator and user repository.
   */
  private SetOnline setOnline() {
    return new SetOnline(authenticator(), userRepository());
  }

  private PlayStoreManager playStoreManager() {
    Object local = playStoreManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = playStoreManager;
        if (local instanceof MemoizedSentinel) {
          // The store manager is built from the application Context and is shared by the
          // subscription checks and purchase use cases in the activity container.
          local = RepositoryModule_ProvidePlayStoreManagerFactory.providePlayStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          playStoreManager = DoubleCheck.reentrantCheck(playStoreManager, local);
        }
      }
    }
    return (PlayStoreManager) local;
  }

  private ChatRepository chatRepository() {
    Object local = chatRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = chatRepository;
        if (local instanceof MemoizedSentinel) {
          // Depends only on the Realtime Database handle, so the first call may also create that
          // singleton inside this lock.
          local = RepositoryModule_ProvideChatRepositoryFactory.provideChatRepository(firebaseDatabase());
          chatRepository = DoubleCheck.reentrantCheck(chatRepository, local);
        }
      }
    }
    return (ChatRepository) local;
  }

  /**
   * Lazily creates the wrapper without locking; the volatile field makes the stored provider
   * visible to other threads. If two threads race, each may create a SwitchingProvider(0) and one
   * overwrites the other, but every such provider's get() goes through authenticator(), so callers
   * still see the single memoized Authenticator. View-model factories receive this provider to
   * defer reaching the authenticator.
   */
  private Provider<Authenticator> authenticatorProvider() {
    Object local = provideAuthManagerProvider;
    if (local == null) {
      // Id 0 selects the only case in the application-level SwitchingProvider table, which returns
      // authenticator().
      local = new SwitchingProvider<>(0);
      provideAuthManagerProvider = (Provider<Authenticator>) local;
    }
    return (Provider<Authenticator>) local;
  }

  private FileHelper fileHelper() {
    Object local = fileHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fileHelper;
        if (local instanceof MemoizedSentinel) {
          // The file helper is built from the application Context; the images repository and
          // several use cases depend on it.
          local = HelperModule_ProvideFileHelperFactory.provideFileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          fileHelper = DoubleCheck.reentrantCheck(fileHelper, local);
        }
      }
    }
    return (FileHelper) local;
  }

  private ImagesRepository imagesRepository() {
    Object local = imagesRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = imagesRepository;
        if (local instanceof MemoizedSentinel) {
          // Needs fileHelper(), so the first images repository request also builds the file helper
          // while holding this field's lock.
          local = RepositoryModule_ProvideImagesRepositoryFactory.provideImagesRepository(fileHelper());
          imagesRepository = DoubleCheck.reentrantCheck(imagesRepository, local);
        }
      }
    }
    return (ImagesRepository) local;
  }

  private NotificationHelper notificationHelper() {
    Object local = notificationHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationHelper;
        if (local instanceof MemoizedSentinel) {
          // Shared notification helper; in this file it is only injected into FcmService.
          local = HelperModule_ProvideNotificationHelperFactory.provideNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          notificationHelper = DoubleCheck.reentrantCheck(notificationHelper, local);
        }
      }
    }
    return (NotificationHelper) local;
  }

  private PrefsHelper prefsHelper() {
    Object local = prefsHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = prefsHelper;
        if (local instanceof MemoizedSentinel) {
          // Shared preferences helper; like the notification helper, it is only injected into
          // FcmService here.
          local = HelperModule_ProvidePrefsFactory.providePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          prefsHelper = DoubleCheck.reentrantCheck(prefsHelper, local);
        }
      }
    }
    return (PrefsHelper) local;
  }

  @Override
  public void injectSuggarApp(SuggarApp suggarApp) {
    injectSuggarApp2(suggarApp);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Sets three members: the authenticator is the shared singleton, while UpdateFcmToken and
   * SetOnline are new objects built for this injection.
   */
  private SuggarApp injectSuggarApp2(SuggarApp instance) {
    SuggarApp_MembersInjector.injectAuthenticator(instance, authenticator());
    SuggarApp_MembersInjector.injectUpdateFcmToken(instance, updateFcmToken());
    SuggarApp_MembersInjector.injectSetOnline(instance, setOnline());
    return instance;
  }

  /**
   * Collects the one required module before the application container can be created.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected immediately; calling this twice keeps the later module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder helperModule(HelperModule helperModule) {
      Preconditions.checkNotNull(helperModule);
      return this;
    }

    @Deprecated
    public Builder providerModule(ProviderModule providerModule) {
      Preconditions.checkNotNull(providerModule);
      return this;
    }

    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Throws from checkBuilderRequirement if applicationContextModule was never set; each
     * successful call returns a new container whose singleton fields are all still sentinels.
     */
    public SuggarApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerSuggarApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs no inputs, so build() can be called directly on a fresh builder.
   */
  private final class ActivityRetainedCBuilder implements SuggarApp_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public SuggarApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Requires the Service to be set before build(); a null service is refused in service().
   */
  private final class ServiceCBuilder implements SuggarApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SuggarApp_HiltComponents.ServiceC build() {
      // Fails if service() was never called, even though ServiceCImpl does not keep the value it
      // receives.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Service-level container. The service argument is accepted but not stored, and nothing here
   * reads it.
   */
  private final class ServiceCImpl extends SuggarApp_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }

    @Override
    public void injectFcmService(FcmService fcmService) {
      injectFcmService2(fcmService);
    }

    /**
     * Gives FcmService a new UpdateFcmToken together with the shared notification and preference
     * helpers. The outer-class qualifier reaches the application container's private getters from
     * this inner class.
     */
    private FcmService injectFcmService2(FcmService instance) {
      FcmService_MembersInjector.injectUpdateFcmToken(instance, DaggerSuggarApp_HiltComponents_SingletonC.this.updateFcmToken());
      FcmService_MembersInjector.injectNotificationHelper(instance, DaggerSuggarApp_HiltComponents_SingletonC.this.notificationHelper());
      FcmService_MembersInjector.injectPrefsHelper(instance, DaggerSuggarApp_HiltComponents_SingletonC.this.prefsHelper());
      return instance;
    }
  }

  /**
   * Retained-activity container: owns one lifecycle object and makes activity containers that are
   * inner to it.
   */
  private final class ActivityRetainedCImpl extends SuggarApp_HiltComponents.ActivityRetainedC {
    /**
     * Memoized per retained container with the same sentinel pattern as the application
     * singletons, so every caller of getActivityRetainedLifecycle() on this instance sees one
     * object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            // newInstance is typed so that the result is held as Object here; the cast to
            // ActivityRetainedLifecycle happens in getActivityRetainedLifecycle().
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call; the activity containers it builds are inner to this retained
      // container and, through it, to the application container.
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Requires the Activity before build(); null is refused in activity().
     */
    private final class ActivityCBuilder implements SuggarApp_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SuggarApp_HiltComponents.ActivityC build() {
        // Throws if activity() was never called, so ActivityCImpl always holds a non-null
        // activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Activity-level container. It keeps the activity and thirty lazily filled provider fields,
     * one for each id 0 to 29 of its own SwitchingProvider. Use-case factory methods here build
     * new objects over the application singletons.
     */
    private final class ActivityCImpl extends SuggarApp_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * Each provider field is null until its getter runs; the getter then stores a
       * SwitchingProvider with a fixed id, so repeated requests within one activity container
       * return the same provider object.
       */
      private volatile Provider<ChatViewModel_AssistedFactory> chatViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileMenuViewModel_AssistedFactory> profileMenuViewModel_AssistedFactoryProvider;

      private volatile Provider<GetUserPurchases> getUserPurchasesProvider;

      private volatile Provider<DislikeUser> dislikeUserProvider;

      private volatile Provider<RegisterViewModel_AssistedFactory> registerViewModel_AssistedFactoryProvider;

      private volatile Provider<EarnReward> earnRewardProvider;

      private volatile Provider<MatchViewModel_AssistedFactory> matchViewModel_AssistedFactoryProvider;

      private volatile Provider<UserSignIn> userSignInProvider;

      private volatile Provider<UserModify> userModifyProvider;

      private volatile Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider;

      private volatile Provider<UnlockChat> unlockChatProvider;

      private volatile Provider<SendVerification> sendVerificationProvider;

      private volatile Provider<GetChatUser> getChatUserProvider;

      private volatile Provider<VerifyViewModel_AssistedFactory> verifyViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModel_AssistedFactoryProvider;

      private volatile Provider<StartChat> startChatProvider;

      private volatile Provider<UserSignOut> userSignOutProvider;

      private volatile Provider<MatchedViewModel_AssistedFactory> matchedViewModel_AssistedFactoryProvider;

      private volatile Provider<UserSignUp> userSignUpProvider;

      private volatile Provider<GetUsersWhoLikedMe> getUsersWhoLikedMeProvider;

      private volatile Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider;

      private volatile Provider<PurchaseSubscription> purchaseSubscriptionProvider;

      private volatile Provider<SubscriptionViewModel_AssistedFactory> subscriptionViewModel_AssistedFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

      private volatile Provider<LikedMeViewModel_AssistedFactory> likedMeViewModel_AssistedFactoryProvider;

      private volatile Provider<WorldViewModel_AssistedFactory> worldViewModel_AssistedFactoryProvider;

      private volatile Provider<GetListChats> getListChatsProvider;

      private volatile Provider<GetUsersForMatch> getUsersForMatchProvider;

      private volatile Provider<LikeUser> likeUserProvider;

      private volatile Provider<SendChatMessage> sendChatMessageProvider;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * A new CheckUserSubscription per call, built from three shared singletons; only
       * injectMainActivity2 calls it.
       */
      private CheckUserSubscription checkUserSubscription() {
        return new CheckUserSubscription(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.playStoreManager());
      }

      private GetUser getUser() {
        return new GetUser(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      /**
       * GetChatUser depends only on the authenticator.
       */
      private GetChatUser getChatUser() {
        return new GetChatUser(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator());
      }

      /**
       * Lazily stores the id 1 wrapper. The wrapper holds no use case of its own; each get() calls
       * getChatUser() again and returns a new GetChatUser.
       */
      private Provider<GetChatUser> getChatUserProvider() {
        Object local = getChatUserProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          getChatUserProvider = (Provider<GetChatUser>) local;
        }
        return (Provider<GetChatUser>) local;
      }

      private StartChat startChat() {
        // A new GetGroupedChatMessages is constructed directly each time, with no arguments, and
        // paired with the shared chat repository.
        return new StartChat(new GetGroupedChatMessages(), DaggerSuggarApp_HiltComponents_SingletonC.this.chatRepository());
      }

      private Provider<StartChat> startChatProvider() {
        Object local = startChatProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          startChatProvider = (Provider<StartChat>) local;
        }
        return (Provider<StartChat>) local;
      }

      private SendChatMessage sendChatMessage() {
        return new SendChatMessage(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.chatRepository());
      }

      private Provider<SendChatMessage> sendChatMessageProvider() {
        Object local = sendChatMessageProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          sendChatMessageProvider = (Provider<SendChatMessage>) local;
        }
        return (Provider<SendChatMessage>) local;
      }

      /**
       * Hands the factory providers rather than built objects, so GetChatUser, StartChat,
       * SendChatMessage and the Authenticator are only created when the factory calls get(). Each
       * call of this method makes a new factory.
       */
      private ChatViewModel_AssistedFactory chatViewModel_AssistedFactory() {
        return ChatViewModel_AssistedFactory_Factory.newInstance(getChatUserProvider(), startChatProvider(), sendChatMessageProvider(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticatorProvider());
      }

      private Provider<ChatViewModel_AssistedFactory> chatViewModel_AssistedFactoryProvider() {
        Object local = chatViewModel_AssistedFactoryProvider;
        if (local == null) {
          // This id 0 indexes the activity-level SwitchingProvider table, unrelated to id 0 of the
          // application-level one, which serves the authenticator.
          local = new SwitchingProvider<>(0);
          chatViewModel_AssistedFactoryProvider = (Provider<ChatViewModel_AssistedFactory>) local;
        }
        return (Provider<ChatViewModel_AssistedFactory>) local;
      }

      private LikeUser likeUser() {
        return new LikeUser(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<LikeUser> likeUserProvider() {
        Object local = likeUserProvider;
        if (local == null) {
          // The same LikeUser provider object is handed to the liked-me, match and world factories
          // within one activity container.
          local = new SwitchingProvider<>(5);
          likeUserProvider = (Provider<LikeUser>) local;
        }
        return (Provider<LikeUser>) local;
      }

      private GetUsersWhoLikedMe getUsersWhoLikedMe() {
        return new GetUsersWhoLikedMe(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<GetUsersWhoLikedMe> getUsersWhoLikedMeProvider() {
        Object local = getUsersWhoLikedMeProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          getUsersWhoLikedMeProvider = (Provider<GetUsersWhoLikedMe>) local;
        }
        return (Provider<GetUsersWhoLikedMe>) local;
      }

      private LikedMeViewModel_AssistedFactory likedMeViewModel_AssistedFactory() {
        // The liked-me factory combines the LikeUser and GetUsersWhoLikedMe providers.
        return LikedMeViewModel_AssistedFactory_Factory.newInstance(likeUserProvider(), getUsersWhoLikedMeProvider());
      }

      private Provider<LikedMeViewModel_AssistedFactory> likedMeViewModel_AssistedFactoryProvider(
          ) {
        Object local = likedMeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          likedMeViewModel_AssistedFactoryProvider = (Provider<LikedMeViewModel_AssistedFactory>) local;
        }
        return (Provider<LikedMeViewModel_AssistedFactory>) local;
      }

      private UserSignIn userSignIn() {
        return new UserSignIn(DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator());
      }

      private Provider<UserSignIn> userSignInProvider() {
        Object local = userSignInProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          userSignInProvider = (Provider<UserSignIn>) local;
        }
        return (Provider<UserSignIn>) local;
      }

      private UserSignUp userSignUp() {
        // Needs four singletons, so the first sign-up may also create the images repository and
        // the file helper.
        return new UserSignUp(DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.imagesRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.fileHelper(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator());
      }

      private Provider<UserSignUp> userSignUpProvider() {
        Object local = userSignUpProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          userSignUpProvider = (Provider<UserSignUp>) local;
        }
        return (Provider<UserSignUp>) local;
      }

      private LoginViewModel_AssistedFactory loginViewModel_AssistedFactory() {
        // The sign-up provider passed here is the same object the register factory receives, since
        // both go through userSignUpProvider().
        return LoginViewModel_AssistedFactory_Factory.newInstance(userSignInProvider(), userSignUpProvider());
      }

      private Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider() {
        Object local = loginViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          loginViewModel_AssistedFactoryProvider = (Provider<LoginViewModel_AssistedFactory>) local;
        }
        return (Provider<LoginViewModel_AssistedFactory>) local;
      }

      private GetUsersForMatch getUsersForMatch() {
        return new GetUsersForMatch(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<GetUsersForMatch> getUsersForMatchProvider() {
        Object local = getUsersForMatchProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          getUsersForMatchProvider = (Provider<GetUsersForMatch>) local;
        }
        return (Provider<GetUsersForMatch>) local;
      }

      private DislikeUser dislikeUser() {
        return new DislikeUser(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<DislikeUser> dislikeUserProvider() {
        Object local = dislikeUserProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          dislikeUserProvider = (Provider<DislikeUser>) local;
        }
        return (Provider<DislikeUser>) local;
      }

      private EarnReward earnReward() {
        return new EarnReward(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<EarnReward> earnRewardProvider() {
        Object local = earnRewardProvider;
        if (local == null) {
          local = new SwitchingProvider<>(13);
          earnRewardProvider = (Provider<EarnReward>) local;
        }
        return (Provider<EarnReward>) local;
      }

      private MatchViewModel_AssistedFactory matchViewModel_AssistedFactory() {
        // Combines four use-case providers; the earnReward provider is also shared with the
        // matched factory.
        return MatchViewModel_AssistedFactory_Factory.newInstance(getUsersForMatchProvider(), likeUserProvider(), dislikeUserProvider(), earnRewardProvider());
      }

      private Provider<MatchViewModel_AssistedFactory> matchViewModel_AssistedFactoryProvider() {
        Object local = matchViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          matchViewModel_AssistedFactoryProvider = (Provider<MatchViewModel_AssistedFactory>) local;
        }
        return (Provider<MatchViewModel_AssistedFactory>) local;
      }

      private GetListChats getListChats() {
        return new GetListChats(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<GetListChats> getListChatsProvider() {
        Object local = getListChatsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          getListChatsProvider = (Provider<GetListChats>) local;
        }
        return (Provider<GetListChats>) local;
      }

      private GetUsersWhoLikedMeCount getUsersWhoLikedMeCount() {
        return new GetUsersWhoLikedMeCount(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<GetUsersWhoLikedMeCount> getUsersWhoLikedMeCountProvider() {
        Object local = getUsersWhoLikedMeCountProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          getUsersWhoLikedMeCountProvider = (Provider<GetUsersWhoLikedMeCount>) local;
        }
        return (Provider<GetUsersWhoLikedMeCount>) local;
      }

      private UnlockChat unlockChat() {
        return new UnlockChat(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<UnlockChat> unlockChatProvider() {
        Object local = unlockChatProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          unlockChatProvider = (Provider<UnlockChat>) local;
        }
        return (Provider<UnlockChat>) local;
      }

      private MatchedViewModel_AssistedFactory matchedViewModel_AssistedFactory() {
        // Mixes activity-level use-case providers with the application-level
        // authenticatorProvider().
        return MatchedViewModel_AssistedFactory_Factory.newInstance(getListChatsProvider(), getUsersWhoLikedMeCountProvider(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticatorProvider(), earnRewardProvider(), unlockChatProvider());
      }

      private Provider<MatchedViewModel_AssistedFactory> matchedViewModel_AssistedFactoryProvider(
          ) {
        Object local = matchedViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          matchedViewModel_AssistedFactoryProvider = (Provider<MatchedViewModel_AssistedFactory>) local;
        }
        return (Provider<MatchedViewModel_AssistedFactory>) local;
      }

      private UserModify userModify() {
        // UserModify uses the same four singletons as UserSignUp and SendVerification, in a
        // different argument order.
        return new UserModify(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.imagesRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.fileHelper());
      }

      private Provider<UserModify> userModifyProvider() {
        Object local = userModifyProvider;
        if (local == null) {
          local = new SwitchingProvider<>(19);
          userModifyProvider = (Provider<UserModify>) local;
        }
        return (Provider<UserModify>) local;
      }

      private ProfileEditViewModel_AssistedFactory profileEditViewModel_AssistedFactory() {
        // The profile-edit factory pairs the UserModify provider with the application-level
        // authenticator provider.
        return ProfileEditViewModel_AssistedFactory_Factory.newInstance(userModifyProvider(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticatorProvider());
      }

      private Provider<ProfileEditViewModel_AssistedFactory> profileEditViewModel_AssistedFactoryProvider(
          ) {
        Object local = profileEditViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          profileEditViewModel_AssistedFactoryProvider = (Provider<ProfileEditViewModel_AssistedFactory>) local;
        }
        return (Provider<ProfileEditViewModel_AssistedFactory>) local;
      }

      private UserSignOut userSignOut() {
        return new UserSignOut(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository());
      }

      private Provider<UserSignOut> userSignOutProvider() {
        Object local = userSignOutProvider;
        if (local == null) {
          local = new SwitchingProvider<>(21);
          userSignOutProvider = (Provider<UserSignOut>) local;
        }
        return (Provider<UserSignOut>) local;
      }

      private ProfileMenuViewModel_AssistedFactory profileMenuViewModel_AssistedFactory() {
        // The profile-menu factory pairs the authenticator provider with the UserSignOut provider.
        return ProfileMenuViewModel_AssistedFactory_Factory.newInstance(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticatorProvider(), userSignOutProvider());
      }

      private Provider<ProfileMenuViewModel_AssistedFactory> profileMenuViewModel_AssistedFactoryProvider(
          ) {
        Object local = profileMenuViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(20);
          profileMenuViewModel_AssistedFactoryProvider = (Provider<ProfileMenuViewModel_AssistedFactory>) local;
        }
        return (Provider<ProfileMenuViewModel_AssistedFactory>) local;
      }

      private RegisterViewModel_AssistedFactory registerViewModel_AssistedFactory() {
        // The register factory needs only the sign-up provider.
        return RegisterViewModel_AssistedFactory_Factory.newInstance(userSignUpProvider());
      }

      private Provider<RegisterViewModel_AssistedFactory> registerViewModel_AssistedFactoryProvider(
          ) {
        Object local = registerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(22);
          registerViewModel_AssistedFactoryProvider = (Provider<RegisterViewModel_AssistedFactory>) local;
        }
        return (Provider<RegisterViewModel_AssistedFactory>) local;
      }

      private GetStoreSubscriptions getStoreSubscriptions() {
        // Depends only on the store manager, as does GetUserPurchases below.
        return new GetStoreSubscriptions(DaggerSuggarApp_HiltComponents_SingletonC.this.playStoreManager());
      }

      private Provider<GetStoreSubscriptions> getStoreSubscriptionsProvider() {
        Object local = getStoreSubscriptionsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(24);
          getStoreSubscriptionsProvider = (Provider<GetStoreSubscriptions>) local;
        }
        return (Provider<GetStoreSubscriptions>) local;
      }

      private GetUserPurchases getUserPurchases() {
        return new GetUserPurchases(DaggerSuggarApp_HiltComponents_SingletonC.this.playStoreManager());
      }

      private Provider<GetUserPurchases> getUserPurchasesProvider() {
        Object local = getUserPurchasesProvider;
        if (local == null) {
          local = new SwitchingProvider<>(25);
          getUserPurchasesProvider = (Provider<GetUserPurchases>) local;
        }
        return (Provider<GetUserPurchases>) local;
      }

      private PurchaseSubscription purchaseSubscription() {
        // A new PurchaseSubscription per call, from the authenticator, user repository and store
        // manager.
        return new PurchaseSubscription(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.playStoreManager());
      }

      private Provider<PurchaseSubscription> purchaseSubscriptionProvider() {
        Object local = purchaseSubscriptionProvider;
        if (local == null) {
          local = new SwitchingProvider<>(26);
          purchaseSubscriptionProvider = (Provider<PurchaseSubscription>) local;
        }
        return (Provider<PurchaseSubscription>) local;
      }

      private SubscriptionViewModel_AssistedFactory subscriptionViewModel_AssistedFactory() {
        // The subscription factory combines the three store-related use-case providers.
        return SubscriptionViewModel_AssistedFactory_Factory.newInstance(getStoreSubscriptionsProvider(), getUserPurchasesProvider(), purchaseSubscriptionProvider());
      }

      private Provider<SubscriptionViewModel_AssistedFactory> subscriptionViewModel_AssistedFactoryProvider(
          ) {
        Object local = subscriptionViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(23);
          subscriptionViewModel_AssistedFactoryProvider = (Provider<SubscriptionViewModel_AssistedFactory>) local;
        }
        return (Provider<SubscriptionViewModel_AssistedFactory>) local;
      }

      private SendVerification sendVerification() {
        // SendVerification takes the same four singletons as UserModify.
        return new SendVerification(DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator(), DaggerSuggarApp_HiltComponents_SingletonC.this.userRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.imagesRepository(), DaggerSuggarApp_HiltComponents_SingletonC.this.fileHelper());
      }

      private Provider<SendVerification> sendVerificationProvider() {
        Object local = sendVerificationProvider;
        if (local == null) {
          local = new SwitchingProvider<>(28);
          sendVerificationProvider = (Provider<SendVerification>) local;
        }
        return (Provider<SendVerification>) local;
      }

      private VerifyViewModel_AssistedFactory verifyViewModel_AssistedFactory() {
        // The verify factory wraps only the SendVerification provider.
        return VerifyViewModel_AssistedFactory_Factory.newInstance(sendVerificationProvider());
      }

      private Provider<VerifyViewModel_AssistedFactory> verifyViewModel_AssistedFactoryProvider() {
        Object local = verifyViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(27);
          verifyViewModel_AssistedFactoryProvider = (Provider<VerifyViewModel_AssistedFactory>) local;
        }
        return (Provider<VerifyViewModel_AssistedFactory>) local;
      }

      private WorldViewModel_AssistedFactory worldViewModel_AssistedFactory() {
        // Shares the GetUsersForMatch and LikeUser providers with the match factory.
        return WorldViewModel_AssistedFactory_Factory.newInstance(getUsersForMatchProvider(), DaggerSuggarApp_HiltComponents_SingletonC.this.authenticatorProvider(), likeUserProvider());
      }

      private Provider<WorldViewModel_AssistedFactory> worldViewModel_AssistedFactoryProvider() {
        Object local = worldViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(29);
          worldViewModel_AssistedFactoryProvider = (Provider<WorldViewModel_AssistedFactory>) local;
        }
        return (Provider<WorldViewModel_AssistedFactory>) local;
      }

      /**
       * Keys are fully qualified ViewModel class names; values are the lazy factory providers
       * above, cast to raw Provider to fit the wildcard type. A new ImmutableMap is built on every
       * call, but within one activity container its values are the same provider objects because
       * the provider fields are memoized. The eleven entries match the expected size; a repeated
       * key would make build() throw.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builderWithExpectedSize(11).put("com.braverix.suggar.presentation.chat.ChatViewModel", ((Provider) chatViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel", ((Provider) likedMeViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.login.LoginViewModel", ((Provider) loginViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.match.MatchViewModel", ((Provider) matchViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel", ((Provider) matchedViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel", ((Provider) profileEditViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.profile.ProfileMenuViewModel", ((Provider) profileMenuViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.signup.RegisterViewModel", ((Provider) registerViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.verify.VerifyViewModel", ((Provider) verifyViewModel_AssistedFactoryProvider())).put("com.braverix.suggar.presentation.world.WorldViewModel", ((Provider) worldViewModel_AssistedFactoryProvider())).build();
      }

      private ViewModelProvider.Factory provideFactory() {
        // Combines the activity, the Application and the name-to-provider map into a
        // ViewModelProvider.Factory; both the map and the factory are rebuilt on each call.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), mapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // A set of exactly one factory, built anew each time this is called.
        return ImmutableSet.<ViewModelProvider.Factory>of(provideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // New builder per call; fragment containers are inner to this activity container and share
        // its providers.
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // New builder per call for plain view containers.
        return new ViewCBuilder();
      }

      private MainActivity injectMainActivity2(MainActivity instance) {
        // MainActivity receives a new CheckUserSubscription and a new GetUser on each injection,
        // both over shared singletons.
        MainActivity_MembersInjector.injectCheckUserSubscription(instance, checkUserSubscription());
        MainActivity_MembersInjector.injectGetUser(instance, getUser());
        return instance;
      }

      /**
       * Requires the Fragment before build(); null is refused in fragment().
       */
      private final class FragmentCBuilder implements SuggarApp_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public SuggarApp_HiltComponents.FragmentC build() {
          // Throws if fragment() was never called, so FragmentCImpl always holds a non-null
          // fragment.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Requires the View before build(); null is refused in view().
       */
      private final class ViewCBuilder implements SuggarApp_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public SuggarApp_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * View-level container; the view argument is not stored and nothing is injected.
       */
      private final class ViewCImpl extends SuggarApp_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Fragment-level container, inner to ActivityCImpl, so it calls the activity's use-case
       * methods and map directly and reaches singletons through the outer-class qualifier.
       */
      private final class FragmentCImpl extends SuggarApp_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * Like the other inject methods with empty bodies below, this sets nothing: fragments of
         * these types receive no members from this container.
         */
        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
        }

        @Override
        public void injectChatListFragment(ChatListFragment chatListFragment) {
        }

        @Override
        public void injectLikedMeFragment(LikedMeFragment likedMeFragment) {
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
        }

        @Override
        public void injectMatchFragment(MatchFragment matchFragment) {
        }

        @Override
        public void injectMatchedFragment(MatchedFragment matchedFragment) {
        }

        @Override
        public void injectProfileAboutmeFragment(ProfileAboutmeFragment profileAboutmeFragment) {
        }

        @Override
        public void injectProfileBodytypeFragment(ProfileBodytypeFragment profileBodytypeFragment) {
        }

        @Override
        public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
        }

        @Override
        public void injectProfileEducationFragment(ProfileEducationFragment profileEducationFragment) {
        }

        @Override
        public void injectProfileEyesFragment(ProfileEyesFragment profileEyesFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        @Override
        public void injectProfileGalleryFragment(ProfileGalleryFragment profileGalleryFragment) {
        }

        @Override
        public void injectProfileHairFragment(ProfileHairFragment profileHairFragment) {
        }

        @Override
        public void injectProfileIdealdateFragment(ProfileIdealdateFragment profileIdealdateFragment) {
        }

        @Override
        public void injectProfileInterestsFragment(ProfileInterestsFragment profileInterestsFragment) {
        }

        @Override
        public void injectProfileLanguagesFragment(ProfileLanguagesFragment profileLanguagesFragment) {
        }

        @Override
        public void injectProfileMenuFragment(ProfileMenuFragment profileMenuFragment) {
        }

        @Override
        public void injectProfileMusicFragment(ProfileMusicFragment profileMusicFragment) {
        }

        @Override
        public void injectProfileOccupationFragment(ProfileOccupationFragment profileOccupationFragment) {
        }

        @Override
        public void injectProfileRelationshipFragment(
            ProfileRelationshipFragment profileRelationshipFragment) {
        }

        @Override
        public void injectProfileSalaryFragment(ProfileSalaryFragment profileSalaryFragment) {
        }

        @Override
        public void injectRegisterFlowFragment(RegisterFlowFragment registerFlowFragment) {
        }

        @Override
        public void injectRegisterInterestsFragment(
            RegisterInterestsFragment registerInterestsFragment) {
        }

        @Override
        public void injectRegisterNewUserFragment(RegisterNewUserFragment registerNewUserFragment) {
        }

        @Override
        public void injectRegisterProfileEditFragment(
            RegisterProfileEditFragment registerProfileEditFragment) {
        }

        @Override
        public void injectRegisterProfileFragment(RegisterProfileFragment registerProfileFragment) {
        }

        @Override
        public void injectRegisterUserDataFragment(RegisterUserDataFragment registerUserDataFragment) {
        }

        @Override
        public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
        }

        @Override
        public void injectVerifyFragment(VerifyFragment verifyFragment) {
        }

        @Override
        public void injectWorldFragment(WorldFragment worldFragment) {
        }

        @Override
        public void injectWorldPageNearby(WorldPageNearby worldPageNearby) {
        }

        @Override
        public void injectWorldPagePremium(WorldPagePremium worldPagePremium) {
        }

        /**
         * HomeFlowFragment gets the shared authenticator plus a new UserSignOut and a new
         * UserModify, built by the enclosing activity container's methods.
         */
        private HomeFlowFragment injectHomeFlowFragment2(HomeFlowFragment instance) {
          HomeFlowFragment_MembersInjector.injectAuthenticator(instance, DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator());
          HomeFlowFragment_MembersInjector.injectUserSignOut(instance, userSignOut());
          HomeFlowFragment_MembersInjector.injectUserModify(instance, userModify());
          return instance;
        }

        private SplashFragment injectSplashFragment2(SplashFragment instance) {
          // SplashFragment receives only the shared authenticator.
          SplashFragment_MembersInjector.injectAuthenticator(instance, DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator());
          return instance;
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Inside this class provideFactory() resolves to the fragment-level method below, which
          // hides the activity one, so the returned factory is tied to this fragment.
          return ImmutableSet.<ViewModelProvider.Factory>of(provideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        @Override
        public void injectHomeFlowFragment(HomeFlowFragment homeFlowFragment) {
          injectHomeFlowFragment2(homeFlowFragment);
        }

        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
          injectSplashFragment2(splashFragment);
        }

        private ViewModelProvider.Factory provideFactory() {
          // Reads the enclosing activity container's map, so fragment and activity factories draw
          // on the same provider objects within one activity container.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), mapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Requires the View before build(); null is refused in view().
         */
        private final class ViewWithFragmentCBuilder implements SuggarApp_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public SuggarApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * View container under a fragment; like ViewCImpl it keeps no view and injects nothing.
         */
        private final class ViewWithFragmentCImpl extends SuggarApp_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * One class serves all thirty provider types of the activity container; the id given at
       * construction picks which factory method get() runs.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * The cast to T is unchecked, so it is only correct while each id is constructed solely in
         * the provider getter whose type matches its case.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Nothing is cached here: each get() calls the factory method again. For example, id 5
          // leads to likeUser(), which builds a new LikeUser over the shared authenticator and
          // user repository, so two get() calls give two LikeUser objects.
          switch (id) {
            case 0: // com.braverix.suggar.presentation.chat.ChatViewModel_AssistedFactory
            return (T) chatViewModel_AssistedFactory();

            case 1: // com.braverix.suggar.domain.usecase.GetChatUser
            return (T) getChatUser();

            case 2: // com.braverix.suggar.domain.usecase.StartChat
            return (T) startChat();

            case 3: // com.braverix.suggar.domain.usecase.SendChatMessage
            return (T) sendChatMessage();

            case 4: // com.braverix.suggar.presentation.chatlist.likedme.LikedMeViewModel_AssistedFactory
            return (T) likedMeViewModel_AssistedFactory();

            case 5: // com.braverix.suggar.domain.usecase.LikeUser
            return (T) likeUser();

            case 6: // com.braverix.suggar.domain.usecase.GetUsersWhoLikedMe
            return (T) getUsersWhoLikedMe();

            case 7: // com.braverix.suggar.presentation.login.LoginViewModel_AssistedFactory
            return (T) loginViewModel_AssistedFactory();

            case 8: // com.braverix.suggar.domain.usecase.UserSignIn
            return (T) userSignIn();

            case 9: // com.braverix.suggar.domain.usecase.UserSignUp
            return (T) userSignUp();

            case 10: // com.braverix.suggar.presentation.match.MatchViewModel_AssistedFactory
            return (T) matchViewModel_AssistedFactory();

            case 11: // com.braverix.suggar.domain.usecase.GetUsersForMatch
            return (T) getUsersForMatch();

            case 12: // com.braverix.suggar.domain.usecase.DislikeUser
            return (T) dislikeUser();

            case 13: // com.braverix.suggar.domain.usecase.EarnReward
            return (T) earnReward();

            case 14: // com.braverix.suggar.presentation.chatlist.matched.MatchedViewModel_AssistedFactory
            return (T) matchedViewModel_AssistedFactory();

            case 15: // com.braverix.suggar.domain.usecase.GetListChats
            return (T) getListChats();

            case 16: // com.braverix.suggar.domain.usecase.GetUsersWhoLikedMeCount
            return (T) getUsersWhoLikedMeCount();

            case 17: // com.braverix.suggar.domain.usecase.UnlockChat
            return (T) unlockChat();

            case 18: // com.braverix.suggar.presentation.profile.edit.ProfileEditViewModel_AssistedFactory
            return (T) profileEditViewModel_AssistedFactory();

            case 19: // com.braverix.suggar.domain.usecase.UserModify
            return (T) userModify();

            case 20: // com.braverix.suggar.presentation.profile.ProfileMenuViewModel_AssistedFactory
            return (T) profileMenuViewModel_AssistedFactory();

            case 21: // com.braverix.suggar.domain.usecase.UserSignOut
            return (T) userSignOut();

            case 22: // com.braverix.suggar.presentation.signup.RegisterViewModel_AssistedFactory
            return (T) registerViewModel_AssistedFactory();

            case 23: // com.braverix.suggar.presentation.subscription.SubscriptionViewModel_AssistedFactory
            return (T) subscriptionViewModel_AssistedFactory();

            case 24: // com.braverix.suggar.domain.usecase.GetStoreSubscriptions
            return (T) getStoreSubscriptions();

            case 25: // com.braverix.suggar.domain.usecase.GetUserPurchases
            return (T) getUserPurchases();

            case 26: // com.braverix.suggar.domain.usecase.PurchaseSubscription
            return (T) purchaseSubscription();

            case 27: // com.braverix.suggar.presentation.verify.VerifyViewModel_AssistedFactory
            return (T) verifyViewModel_AssistedFactory();

            case 28: // com.braverix.suggar.domain.usecase.SendVerification
            return (T) sendVerification();

            case 29: // com.braverix.suggar.presentation.world.WorldViewModel_AssistedFactory
            return (T) worldViewModel_AssistedFactory();

            // Reached only by an id outside 0 to 29; the AssertionError carries the id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Application-level dispatcher with a single entry, id 0, used by authenticatorProvider().
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Delegates to the memoized authenticator(), so unlike the activity-level table every get()
      // returns the same instance.
      switch (id) {
        case 0: // com.braverix.suggar.domain.usecase.Authenticator
        return (T) DaggerSuggarApp_HiltComponents_SingletonC.this.authenticator();

        // Any id other than 0 is rejected with an AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
