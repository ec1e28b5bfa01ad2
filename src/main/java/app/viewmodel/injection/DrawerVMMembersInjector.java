/*
 * Sets the three dependency fields of a DrawerVM that already exists. injectMembers takes the
 * values from the providers given at construction and passes them to the static setters, which
 * DrawerVMFactory also calls directly. The setters assign the view model's fields from another
 * package, so those fields have to be public.
 */
package app.viewmodel.injection;

import javax.inject.Provider;

import app.di.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

import dagger.MembersInjector;

public final class DrawerVMMembersInjector implements MembersInjector<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public DrawerVMMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Provider order is strings, style, primary colour, the same as DrawerVMFactory's constructor.
   */
  public static MembersInjector<DrawerVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new DrawerVMMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Each setter is a plain assignment: it replaces any earlier value and stores null without a
   * check.
   */
  public static void injectStrings(DrawerVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(DrawerVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(DrawerVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  @Override
  public void injectMembers(DrawerVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
