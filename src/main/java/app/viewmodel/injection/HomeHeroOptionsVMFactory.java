/*
 * Creates a HomeHeroOptionsVM with its no-argument constructor and fills four fields from
 * providers supplied at construction: style, primary colour, hero icon colour and strings. The
 * field writes go through the static setters of HomeHeroOptionsVMMembersInjector, so this factory
 * and that injector share one definition of how each field is set.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.HeroIconColor;
import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

import dagger.internal.Factory;

public final class HomeHeroOptionsVMFactory implements Factory<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HomeHeroOptionsVMFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  public static HomeHeroOptionsVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HomeHeroOptionsVMFactory(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  /**
   * Leaves all four injected fields unset.
   */
  public static HomeHeroOptionsVM newInstance() {
    return new HomeHeroOptionsVM();
  }

  @Override
  public HomeHeroOptionsVM get() {
    // Every call builds a new view model and pulls one value from each provider, in the same order
    // as HomeHeroOptionsVMMembersInjector.injectMembers. A provider that throws stops the
    // sequence, and no instance is returned.
    HomeHeroOptionsVM instance = newInstance();
    HomeHeroOptionsVMMembersInjector.injectStyle(instance, styleProvider.get());
    HomeHeroOptionsVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    HomeHeroOptionsVMMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    HomeHeroOptionsVMMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
