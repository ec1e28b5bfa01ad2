/*
 * Builds the app's Hilt component chain by hand. SingletonC hands out retained-component builders,
 * each ActivityRetainedC builds ActivityC instances, and each ActivityC builds FragmentC
 * instances; ActivityC and FragmentC both give Hilt's view model factory a key set from
 * viewModelKeys and a ViewModelCBuilder. ViewModelC maps each key to a provider. The eight view
 * models named by NameFactory classes have their own providers, while every class in
 * MEMBERS_INJECTED_VIEW_MODELS goes through buildAndInject, which fills constructor parameters and
 * fields from FIELD_BINDINGS. viewModelKeys and getHiltViewModelMap must name the same classes:
 * the key set decides which requests are handled here, and the map supplies the instance.
 */
package au.com.rentelio;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.categories.CategoriesActivityVMFactory;
import app.categories.CategoriesActivityVMNameFactory;
import app.cmp.CMPRepo;
import app.di.AppModule;
import app.di.HeroIconColor;
import app.di.PlayBarBgColor;
import app.di.PrimaryColor;
import app.elnotix.VeltaRioAldeTiaVMFactory;
import app.elnotix.VeltaRioAldeTiaVMNameFactory;
import app.flow.AppServices;
import app.newssearch.hilt.NewsSearchFragment;
import app.newssearch.hilt.NewsSearchFragmentInjector;
import app.search2.SearchVMNameFactory;
import app.startup2.StartupFlowState;
import app.viewmodel.injection.DrawerVMFactory;
import app.viewmodel.injection.DrawerVMNameFactory;
import app.viewmodel.injection.HomeHeroOptionsVMFactory;
import app.viewmodel.injection.HomeHeroOptionsVMNameFactory;
import app.viewmodel.injection.HomeHeroVMFactory;
import app.viewmodel.injection.HomeHeroVMNameFactory;
import app.viewmodel.injection.LiveIndicatorVMFactory;
import app.viewmodel.injection.LiveIndicatorVMNameFactory;
import app.viewmodel.injection.StationSwitcherVMNameFactory;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity;
import com.renvolia.templateapp.view.activity.ellarex.EllaRexActivity_GeneratedInjector;
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity;
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity_GeneratedInjector;
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity;
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity_GeneratedInjector;
import com.renvolia.templateapp.view.activity.video.VideoActivity;
import com.renvolia.templateapp.view.activity.video.VideoActivity_GeneratedInjector;
import com.renvolia.templateapp.view.activity.webview.WebViewActivity;
import com.renvolia.templateapp.view.activity.webview.WebViewActivity_GeneratedInjector;
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity;
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity_GeneratedInjector;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;
import com.renvolia.templateapp.viewmodel.view.StationSwitcherVM;
import app.lifecycle.AppLifecycleManager;
import app.lifecycle3.ActivityLifecycleTracker;
import consent3.CmpManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import media.playback.PlayerController2;

/**
 * The Hilt components of the app, written out in the form the annotation processors would give
 * them: the singleton component behind Application, one retained component per activity, one
 * component per activity, fragment and view model. The bindings are AppModule's provide methods,
 * the app-wide Player, CMPRepo and StartupFlowState; the activities and fragment have no fields to
 * inject.
 */
public final class Application_HiltComponents {
  /**
   * Only a holder of static bindings and nested component classes, never instantiated.
   */
  private Application_HiltComponents() {}

  /**
   * Each get() calls the AppModule provide method again, so nothing is cached at this level;
   * whether two injections share one object depends on what AppModule returns.
   */
  private static final Provider<Languages.Language.Strings> STRINGS = AppModule.INSTANCE::provideAppStrings;

  private static final Provider<Styles.Style> STYLE = AppModule.INSTANCE::provideStationStyle;

  private static final Provider<PrimaryColor> PRIMARY_COLOR = AppModule.INSTANCE::providePrimaryColor;

  private static final Provider<HeroIconColor> HERO_ICON_COLOR = AppModule.INSTANCE::provideHeroIconColor;

  /**
   * Bound under PlayerController2 but always returning the Player object, so Player must be a
   * PlayerController2; FIELD_BINDINGS also binds Player itself to the same object.
   */
  private static final Provider<PlayerController2> PLAYER = () -> Player.INSTANCE;

  /**
   * The view models Hilt builds with their constructors and injects the fields of, by type.
   */
  private static final Class<?>[] MEMBERS_INJECTED_VIEW_MODELS = {
      alarmsettings.AlarmSettingsToolbarVM.class,
      com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM.class,
      com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM.class,
      com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM.class,
      com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM.class,
      com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.ellarex.EllaRexActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM.class,
      com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM.class,
      com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM.class,
      com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM.class,
      com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioValvoTroVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.VeltaRioScheduleEpisodeVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM.class,
      com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM.class,
      com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM.class,
      com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM.class,
      com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM.class,
      com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM.class,
      com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.gallery.TorleViaItemFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.ondemand.ixriria.IxriRiaFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.WeldeLixResultFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.ondemand.weldelix.WeldeLixFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM.class,
      com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM.class,
      com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.class,
      com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM.class,
      com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM.class,
      com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM.class,
  };

  /**
   * The bindings of their constructor parameters and fields, by type.
   */
  private static final Map<Class<?>, Provider<?>> FIELD_BINDINGS = new HashMap<>();

  static {
    // Filled once here during class initialization and only read afterwards. Lookups use the exact
    // declared type as the key, with no subtype matching. A field declared as Player finds the
    // Player entry and one declared as PlayerController2 finds PLAYER, and both get the same
    // object. A field of any other supertype of Player finds nothing and is left alone.
    FIELD_BINDINGS.put(Languages.Language.Strings.class, STRINGS);
    FIELD_BINDINGS.put(Styles.Style.class, STYLE);
    FIELD_BINDINGS.put(PrimaryColor.class, PRIMARY_COLOR);
    FIELD_BINDINGS.put(HeroIconColor.class, HERO_ICON_COLOR);
    FIELD_BINDINGS.put(PlayerController2.class, PLAYER);
    FIELD_BINDINGS.put(Player.class, () -> Player.INSTANCE);
    // PlayBarBgColor and AppLifecycleManager have no shared Provider constant, so only view models
    // built by buildAndInject can receive them; none of the eight ViewModelC factories is given
    // them.
    FIELD_BINDINGS.put(PlayBarBgColor.class, AppModule.INSTANCE::providePlayBarBgColor);
    FIELD_BINDINGS.put(AppLifecycleManager.class, () -> ActivityLifecycleTracker.INSTANCE);
  }

  /**
   * Builds the view model with its constructor whose parameters are all bound, and sets each of its (and its
   * bases') unset fields of a bound type.
   */
  private static ViewModel buildAndInject(Class<?> type) {
    try {
      ViewModel vm = null;
      // getConstructors lists only public constructors, so a view model whose only constructor is
      // not public cannot be built here. A constructor qualifies when every parameter type is a
      // FIELD_BINDINGS key; a no-argument constructor qualifies with an empty array.
      for (Constructor<?> constructor : type.getConstructors()) {
        Object[] args = new Object[constructor.getParameterCount()];
        // The args != null test stops the scan at the first unbound parameter. Example: for
        // (Styles.Style, PlayerController2), args becomes [STYLE.get(), Player.INSTANCE] and the
        // constructor runs. For (Styles.Style, SavedStateHandle), STYLE.get() is still called,
        // then the unbound SavedStateHandle sets args to null and that constructor is skipped.
        for (int i = 0; args != null && i < args.length; i++) {
          Provider<?> binding = FIELD_BINDINGS.get(constructor.getParameterTypes()[i]);
          if (binding == null) args = null; else args[i] = binding.get();
        }
        if (args != null) vm = (ViewModel) constructor.newInstance(args);
      }
      // Reached when no public constructor had every parameter bound; the catch below turns this
      // into an IllegalStateException, which surfaces when the view model is first requested.
      if (vm == null) throw new NoSuchMethodException(type.getName() + ": no constructor of bound parameters");
      // Walks from the class up through its superclasses and stops before ViewModel, so fields
      // declared in base view models are filled too, but ViewModel's own are not.
      for (Class<?> c = type; c != null && c != ViewModel.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          Provider<?> binding = FIELD_BINDINGS.get(field.getType());
          // Static fields are skipped even when their type is bound, so injection only ever writes
          // to this instance.
          if (binding == null || Modifier.isStatic(field.getModifiers())) continue;
          // Needed because getDeclaredFields returns private fields as well, such as the backing
          // field of a Kotlin lateinit property.
          field.setAccessible(true);
          // Only a field still null after construction is set, so a value from the constructor or
          // an initializer is kept. A Kotlin lateinit var player: Player reads null here and
          // receives Player.INSTANCE, while a field the constructor already filled is left as it
          // is.
          if (field.get(vm) == null) field.set(vm, binding.get());
        }
      }
      return vm;
    } catch (ReflectiveOperationException e) {
      // Every reflective failure becomes an unchecked IllegalStateException that names the class
      // and keeps the cause. That includes a constructor that throws, which arrives as
      // InvocationTargetException, and the missing-constructor case above.
      throw new IllegalStateException("Cannot build " + type.getName(), e);
    }
  }

  /**
   * The view models Hilt builds, keyed by class name; the rest are left to the default factory.
   */
  private static Map<Class<?>, Boolean> viewModelKeys() {
    // Keys are class names. LazyClassKeyMap.of lets Hilt read this String-keyed map with Class
    // keys, matching by name. A new map is built on each call.
    Map<String, Boolean> keys = new HashMap<>();
    // These eight names must match the eight entries put at the top of getHiltViewModelMap, or a
    // class would be claimed here without a provider there, or the reverse.
    keys.put(DrawerVMNameFactory.provide(), true);
    keys.put(HomeHeroOptionsVMNameFactory.provide(), true);
    keys.put(HomeHeroVMNameFactory.provide(), true);
    keys.put(LiveIndicatorVMNameFactory.provide(), true);
    keys.put(StationSwitcherVMNameFactory.provide(), true);
    keys.put(CategoriesActivityVMNameFactory.provide(), true);
    keys.put(VeltaRioAldeTiaVMNameFactory.provide(), true);
    keys.put(SearchVMNameFactory.provide(), true);
    // Each listed class is keyed by getName, the same key the loop in getHiltViewModelMap uses, so
    // both sets stay in step as long as both loops read this one array.
    for (Class<?> type : MEMBERS_INJECTED_VIEW_MODELS) keys.put(type.getName(), true);
    return LazyClassKeyMap.of(keys);
  }

  /**
   * Besides the fragment getContext flag, it answers the AppServices entry point with the CMP and
   * startup-state objects and starts each activity's retained component.
   */
  public static final class SingletonC implements GeneratedComponent, AppServices,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** No flag disables Hilt's fragment getContext fix (the empty multibinding). */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public CmpManager cmpRepo() {
      // The same CMPRepo object on every call, exposed through its CmpManager type.
      return CMPRepo.INSTANCE;
    }

    @Override
    public StartupFlowState pageFlowState() {
      return StartupFlowState.INSTANCE;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A fresh builder on each call. The SavedStateHandleHolder is accepted and dropped, and each
      // build gives a new ActivityRetainedC with its own lifecycle.
      return new ActivityRetainedComponentBuilder() {
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
          return this;
        }

        @Override
        public ActivityRetainedComponent build() {
          return new ActivityRetainedC();
        }
      };
    }
  }

  public static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * One lifecycle per retained component, created with it and handed to Hilt through the
     * lifecycle entry point, so listeners added to it belong to that component alone.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity passed in is not kept, and ActivityC holds no state, so every activity gets
      // an equivalent component.
      return new ActivityComponentBuilder() {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          return this;
        }

        @Override
        public ActivityComponent build() {
          return new ActivityC();
        }
      };
    }
  }

  public static final class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      EllaRexActivity_GeneratedInjector, ScheduleActivity_GeneratedInjector, SplashAdActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector, WebViewActivity_GeneratedInjector, YouTubeActivity_GeneratedInjector {

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key map from viewModelKeys and a new ViewModelCBuilder. Hilt's
      // factory checks the key set to decide whether a requested class is built here or passed to
      // the default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Like the activity builder, it ignores the fragment it is given and returns a stateless
      // FragmentC.
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentC();
        }
      };
    }

    @Override
    public void injectEllaRexActivity(EllaRexActivity activity) {}

    @Override
    public void injectScheduleActivity(ScheduleActivity activity) {}

    @Override
    public void injectSplashAdActivity(SplashAdActivity activity) {}

    @Override
    public void injectVideoActivity(VideoActivity activity) {}

    @Override
    public void injectWebViewActivity(WebViewActivity activity) {}

    @Override
    public void injectYouTubeActivity(YouTubeActivity activity) {}
  }

  public static final class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint, NewsSearchFragmentInjector {

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragment-scoped view models use the same key set and the same providers as activity-scoped
      // ones, so a class resolves the same way in either scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public void injectNewsSearchFragment(NewsSearchFragment fragment) {}
  }

  /**
   * The SavedStateHandle and ViewModelLifecycle are dropped, so no view model here can receive
   * them. A members-injected class whose only public constructor takes a SavedStateHandle fails in
   * buildAndInject, because that type has no binding.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelC();
    }
  }

  /**
   * The unchecked raw casts let each factory's result be stored in the Provider<ViewModel> map.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Built anew on each call. Every provider makes a new view model on each get, and Hilt's
      // factory leaves keeping it to the owner's ViewModelStore, as for any other view model.
      Map<String, Provider<ViewModel>> map = new HashMap<>();
      // The factories receive the Provider constants themselves rather than values, so each
      // binding is read when a view model is built, not when the map is filled.
      map.put(DrawerVMNameFactory.provide(), (Provider) DrawerVMFactory.create(STRINGS, STYLE, PRIMARY_COLOR));
      map.put(HomeHeroOptionsVMNameFactory.provide(),
          (Provider) HomeHeroOptionsVMFactory.create(STYLE, PRIMARY_COLOR, HERO_ICON_COLOR, STRINGS));
      map.put(HomeHeroVMNameFactory.provide(), (Provider) HomeHeroVMFactory.create(STYLE, PLAYER));
      map.put(LiveIndicatorVMNameFactory.provide(),
          (Provider) LiveIndicatorVMFactory.create(PLAYER, STRINGS, PRIMARY_COLOR));
      // StationSwitcherVM takes no bindings and is built with its no-argument constructor.
      map.put(StationSwitcherVMNameFactory.provide(), StationSwitcherVM::new);
      map.put(CategoriesActivityVMNameFactory.provide(), (Provider) CategoriesActivityVMFactory.create(STRINGS, STYLE));
      map.put(VeltaRioAldeTiaVMNameFactory.provide(), (Provider) VeltaRioAldeTiaVMFactory.create(STRINGS));
      // SearchVM is built directly, reading Style, Strings and PrimaryColor at creation, in the
      // order its constructor declares them.
      map.put(SearchVMNameFactory.provide(), () -> new SearchVM(STYLE.get(), STRINGS.get(), PRIMARY_COLOR.get()));
      // The enhanced-for variable is a fresh, effectively final variable on each pass, so each
      // lambda builds its own class; any build failure appears only when that view model is
      // requested.
      for (Class<?> type : MEMBERS_INJECTED_VIEW_MODELS) map.put(type.getName(), () -> buildAndInject(type));
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is always empty.
      return Collections.emptyMap();
    }
  }
}
