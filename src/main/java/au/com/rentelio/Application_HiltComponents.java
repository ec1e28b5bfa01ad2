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
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import app.lifecycle3.ActivityLifecycleTracker;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;
import consent3.CmpManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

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
  private Application_HiltComponents() {}

  private static final Provider<Languages.Language.Strings> STRINGS = AppModule.INSTANCE::provideAppStrings;

  private static final Provider<Styles.Style> STYLE = AppModule.INSTANCE::provideStationStyle;

  private static final Provider<PrimaryColor> PRIMARY_COLOR = AppModule.INSTANCE::providePrimaryColor;

  private static final Provider<HeroIconColor> HERO_ICON_COLOR = AppModule.INSTANCE::provideHeroIconColor;

  private static final Provider<PlayerController2> PLAYER = () -> Player.INSTANCE;

  /**
   * The view models Hilt builds, keyed by class name; the rest are left to the default factory.
   */
  private static Map<Class<?>, Boolean> viewModelKeys() {
    Map<String, Boolean> keys = new HashMap<>();
    keys.put(DrawerVMNameFactory.provide(), true);
    keys.put(HomeHeroOptionsVMNameFactory.provide(), true);
    keys.put(HomeHeroVMNameFactory.provide(), true);
    keys.put(LiveIndicatorVMNameFactory.provide(), true);
    keys.put(StationSwitcherVMNameFactory.provide(), true);
    keys.put(CategoriesActivityVMNameFactory.provide(), true);
    keys.put(VeltaRioAldeTiaVMNameFactory.provide(), true);
    keys.put(SearchVMNameFactory.provide(), true);
    keys.put(ToolbarViewVM.class.getName(), true);
    keys.put(HomeActivityVM.class.getName(), true);
    keys.put(PhoneAndTabletPlayBarVM.class.getName(), true);
    keys.put(TAPlayBarVM.class.getName(), true);
    return LazyClassKeyMap.of(keys);
  }

  public static final class SingletonC implements GeneratedComponent, AppServices,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    @Override
    public CmpManager cmpRepo() {
      return CMPRepo.INSTANCE;
    }

    @Override
    public StartupFlowState pageFlowState() {
      return StartupFlowState.INSTANCE;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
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
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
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
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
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
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public void injectNewsSearchFragment(NewsSearchFragment fragment) {}
  }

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

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<String, Provider<ViewModel>> map = new HashMap<>();
      map.put(DrawerVMNameFactory.provide(), (Provider) DrawerVMFactory.create(STRINGS, STYLE, PRIMARY_COLOR));
      map.put(HomeHeroOptionsVMNameFactory.provide(),
          (Provider) HomeHeroOptionsVMFactory.create(STYLE, PRIMARY_COLOR, HERO_ICON_COLOR, STRINGS));
      map.put(HomeHeroVMNameFactory.provide(), (Provider) HomeHeroVMFactory.create(STYLE, PLAYER));
      map.put(LiveIndicatorVMNameFactory.provide(),
          (Provider) LiveIndicatorVMFactory.create(PLAYER, STRINGS, PRIMARY_COLOR));
      map.put(StationSwitcherVMNameFactory.provide(), StationSwitcherVM::new);
      map.put(CategoriesActivityVMNameFactory.provide(), (Provider) CategoriesActivityVMFactory.create(STRINGS, STYLE));
      map.put(VeltaRioAldeTiaVMNameFactory.provide(), (Provider) VeltaRioAldeTiaVMFactory.create(STRINGS));
      map.put(SearchVMNameFactory.provide(), () -> new SearchVM(STYLE.get(), STRINGS.get(), PRIMARY_COLOR.get()));
      map.put(ToolbarViewVM.class.getName(), () -> {
        ToolbarViewVM vm = new ToolbarViewVM();
        vm.setPlayer(PLAYER.get());
        vm.setStyle(STYLE.get());
        vm.setStrings(STRINGS.get());
        vm.setPrimaryColor(PRIMARY_COLOR.get());
        return vm;
      });
      map.put(HomeActivityVM.class.getName(), () -> {
        HomeActivityVM vm = new HomeActivityVM();
        vm.setStrings(STRINGS.get());
        vm.setStyle(STYLE.get());
        vm.setPrimaryColor(PRIMARY_COLOR.get());
        return vm;
      });
      map.put(PhoneAndTabletPlayBarVM.class.getName(), () -> {
        PhoneAndTabletPlayBarVM vm = new PhoneAndTabletPlayBarVM();
        vm.setStrings(STRINGS.get());
        vm.setPlayBarBgColor(AppModule.INSTANCE.providePlayBarBgColor());
        vm.setPlayer(PLAYER.get());
        vm.setAppLifecyleManeger(ActivityLifecycleTracker.INSTANCE);
        return vm;
      });
      map.put(TAPlayBarVM.class.getName(), () -> {
        TAPlayBarVM vm = new TAPlayBarVM();
        vm.setPlayer(PLAYER.get());
        vm.setPrimaryColor(PRIMARY_COLOR.get());
        vm.setStrings(STRINGS.get());
        vm.setStyle(STYLE.get());
        return vm;
      });
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
