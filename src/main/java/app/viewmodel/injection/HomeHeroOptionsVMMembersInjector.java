/*
 * Sets the four dependency fields of an existing HomeHeroOptionsVM. injectMembers reads the
 * providers held since construction and applies the static setters one by one.
 * HomeHeroOptionsVMFactory calls the same setters after it builds an instance itself. Because the
 * setters assign the view model's fields directly from another package, those fields must be
 * public.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.HeroIconColor;
import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;

import dagger.MembersInjector;

public final class HomeHeroOptionsVMMembersInjector implements MembersInjector<HomeHeroOptionsVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HomeHeroOptionsVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Returns the MembersInjector interface. The provider order is style, primary colour, hero icon
   * colour, strings, matching the factory's constructor.
   */
  public static MembersInjector<HomeHeroOptionsVM> create(
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HomeHeroOptionsVMMembersInjector(styleProvider, primaryColorProvider, heroIconColorProvider, stringsProvider);
  }

  /**
   * Each setter is a plain assignment: it replaces any earlier value and stores null unchanged.
   */
  public static void injectStyle(HomeHeroOptionsVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomeHeroOptionsVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectHeroIconColor(HomeHeroOptionsVM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  public static void injectStrings(HomeHeroOptionsVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  @Override
  public void injectMembers(HomeHeroOptionsVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectStrings(instance, stringsProvider.get());
  }
}
